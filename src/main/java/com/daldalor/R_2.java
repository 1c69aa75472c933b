/*
 * Holds int constants grouped into static nested classes named after Android resource types, laid
 * out like an Android R class, so that other code can name a value such as
 * R_2.layout.activity_login instead of writing its number. Nothing here runs: there are no methods
 * and no mutable state, and each nested class keeps its constructor private so that only the
 * static fields can be used. Every value starts with 0x7f, and the two hex digits after that are
 * the same for every field of one nested class and rise from class to class, from 0x02 in animator
 * to 0x16 in xml. Inside each nested class the low four hex digits rise in the order the fields
 * are declared, and that order sorts the names by character code, so uppercase letters and digits
 * come before lowercase ones. Because every field is a static final int set from a literal, Java
 * treats it as a compile-time constant: callers copy the number into their own class files, and
 * they can use it as a switch case label.
 */
package com.daldalor;

/**
 * Only a container for nested constant classes. Being final, it can't be subclassed, and with no
 * instance state there is nothing to share between callers except the constants. A changed value
 * reaches a caller only after that caller is recompiled, because the compiler copies constant
 * values into the code that uses them.
 */
public final class R_2 {
    /**
     * The private constructor means no code outside R_2 can create an instance, so the nested
     * classes are reached only through static access such as R_2.color.black.
     */
    private R_2() {}
    /**
     * This nested class has a single constant, which shares its name with R_2.drawable.sync_rotate
     * but not its value: 0x7f020028 here against 0x7f0801a3 there. A caller has to qualify the
     * name with the right nested class, since an unqualified static import of both would be
     * ambiguous.
     */
    public static final class animator {
        public static final int sync_rotate=0x7f020028;
        /**
         * Every nested class ends with the same private-constructor pattern, so none of them can
         * be instantiated and each acts purely as a namespace for its constants.
         */
        private animator() {}
    }
    /**
     * The values in this class run 0x7f030000, 0x7f030001, 0x7f030002 and then jump to 0x7f030005,
     * so a caller can't reach one constant by adding a fixed step to another. Each field has to be
     * named directly.
     */
    public static final class array {
        /**
         * The bare name sorts before its _dev and _prod variants because a name that is a prefix
         * of another sorts first, which is why the three take the consecutive values 0x7f030000,
         * 0x7f030001 and 0x7f030002.
         */
        public static final int com_google_android_gms_fonts_certs=0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev=0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod=0x7f030002;
        /**
         * preloaded_fonts takes 0x7f030005, three above the field before it, so the field order
         * holds but neighbouring values are not always one apart.
         */
        public static final int preloaded_fonts=0x7f030005;
        private array() {}
    }
    /**
     * All constants here begin with 0x7f06. The low digits rise with the declaration order but
     * leave large gaps; for example, they climb from 0x7f060093 to 0x7f0602f2 between two
     * neighbouring fields.
     */
    public static final class color {
        /**
         * Oxford_Blue is declared first and gets the lowest value, 0x7f060000, because the
         * uppercase 'O' (character code 0x4F) sorts before every lowercase letter used in the
         * names that follow.
         */
        public static final int Oxford_Blue=0x7f060000;
        /**
         * Between aa at 0x7f060001 and aloe at 0x7f06001d the low digits skip from 0x0001 to
         * 0x001d, so declaration position and value differ for most fields after this one.
         */
        public static final int aa=0x7f060001;
        public static final int aloe=0x7f06001d;
        public static final int black=0x7f060024;
        /**
         * The same name exists in R_2.drawable with a different value, 0x7f080092 against
         * 0x7f060025 here. Mixing up the two nested classes compiles without error yet yields a
         * different number.
         */
        public static final int book_handle=0x7f060025;
        /**
         * button_disabled_gray (0x7f060030) and button_enabled_green (0x7f060031) sit next to each
         * other because their names agree up to "button_" and 'd' sorts just before 'e'.
         */
        public static final int button_disabled_gray=0x7f060030;
        public static final int button_enabled_green=0x7f060031;
        public static final int colorAccent=0x7f06003a;
        public static final int colorBlue=0x7f06003b;
        public static final int colorPrimary=0x7f06003c;
        public static final int colorPrimaryDark=0x7f06003d;
        public static final int colorPurple=0x7f06003e;
        public static final int color_white=0x7f06003f;
        public static final int cyan=0x7f06004b;
        public static final int darkBackground=0x7f06004d;
        public static final int darkOrange=0x7f06004e;
        /**
         * The gnt_ names run without gaps from 0x7f06007d to 0x7f060086, ten consecutive values.
         * That run follows only from the names sorting together and is not guaranteed for other
         * groups.
         */
        public static final int gnt_ad_green=0x7f06007d;
        public static final int gnt_black=0x7f06007e;
        public static final int gnt_blue=0x7f06007f;
        public static final int gnt_gray=0x7f060080;
        public static final int gnt_green=0x7f060081;
        public static final int gnt_outline=0x7f060082;
        public static final int gnt_red=0x7f060083;
        /**
         * gnt_test_background_color (0x7f060084) comes one before gnt_test_background_color_2
         * (0x7f060085) because the shorter name is a prefix of the longer one.
         */
        public static final int gnt_test_background_color=0x7f060084;
        public static final int gnt_test_background_color_2=0x7f060085;
        public static final int gnt_white=0x7f060086;
        public static final int goldenrod=0x7f060087;
        /**
         * gray (0x7f060088) and grey (0x7f06008a) are separate constants with separate values, and
         * green (0x7f060089) lands between them because 'r' then 'e' sorts between "gra" and
         * "gre".
         */
        public static final int gray=0x7f060088;
        public static final int green=0x7f060089;
        public static final int grey=0x7f06008a;
        public static final int hotpink=0x7f06008f;
        /**
         * This name also appears in R_2.drawable with value 0x7f0800f6, and a similar name exists
         * in R_2.mipmap, so the enclosing nested class decides which number a caller gets.
         */
        public static final int ic_launcher_background=0x7f060090;
        public static final int jade=0x7f060091;
        public static final int lightBlack=0x7f060092;
        public static final int light_grey=0x7f060093;
        /**
         * magenta takes 0x7f0602f2 right after light_grey at 0x7f060093, a jump of 0x25f, which
         * shows that the values in this class are not dense.
         */
        public static final int magenta=0x7f0602f2;
        public static final int mustard=0x7f0603ce;
        public static final int navy=0x7f0603cf;
        public static final int orange=0x7f0603d3;
        public static final int pink=0x7f0603d4;
        public static final int primary=0x7f0603d5;
        /**
         * purple_200, purple_500 and purple_700 take the consecutive values 0x7f0603de, 0x7f0603df
         * and 0x7f0603e0. Their suffixes have the same length, so sorting them as text matches
         * their numeric order.
         */
        public static final int purple_200=0x7f0603de;
        public static final int purple_500=0x7f0603df;
        public static final int purple_700=0x7f0603e0;
        public static final int red=0x7f0603e1;
        public static final int shades=0x7f0603e8;
        public static final int shadow_color=0x7f0603e9;
        public static final int shimmer_bg=0x7f0603ea;
        public static final int skyblue=0x7f0603eb;
        /**
         * The four status_ names also appear in R_2.string. Here they are consecutive, 0x7f0603ec
         * through 0x7f0603ef, while in string they are not (0x7f130144 then 0x7f130146), so a
         * mapping built by offset from one group won't carry over to the other.
         */
        public static final int status_approved=0x7f0603ec;
        public static final int status_pending=0x7f0603ed;
        public static final int status_processed=0x7f0603ee;
        public static final int status_rejected=0x7f0603ef;
        /**
         * teal_200 and teal_700 are 0x7f0603f6 and 0x7f0603f7. Like the purple group, the suffix
         * digits don't show up in the value, which only reflects sort position.
         */
        public static final int teal_200=0x7f0603f6;
        public static final int teal_700=0x7f0603f7;
        public static final int text_gray=0x7f0603f8;
        public static final int white=0x7f0603fb;
        /**
         * yellow is the last field and has the highest value in this class, 0x7f0603fc, in keeping
         * with the rising order.
         */
        public static final int yellow=0x7f0603fc;
        private color() {}
    }
    /**
     * All dimen values begin with 0x7f07, and the first one here is already at 0x7f0702e6, so low
     * digits do not start from zero in every class.
     */
    public static final class dimen {
        /**
         * banner_height (0x7f0702e6) is followed by button_corner_radius at 0x7f0702e9, skipping
         * two values, so the button_ fields can't be located from banner_height by a fixed offset.
         */
        public static final int banner_height=0x7f0702e6;
        public static final int button_corner_radius=0x7f0702e9;
        public static final int button_height=0x7f0702ea;
        public static final int button_icon_padding=0x7f0702eb;
        public static final int button_margin=0x7f0702ec;
        public static final int button_min_height=0x7f0702ed;
        public static final int button_min_width=0x7f0702ee;
        public static final int button_padding=0x7f0702ef;
        /**
         * The button_panel_ fields take 0x7f0702f0 through 0x7f0702f4. button_panel_padding
         * (0x7f0702f2) comes before button_panel_padding_horizontal and _vertical because it is a
         * prefix of both.
         */
        public static final int button_panel_elevation=0x7f0702f0;
        public static final int button_panel_height=0x7f0702f1;
        public static final int button_panel_padding=0x7f0702f2;
        public static final int button_panel_padding_horizontal=0x7f0702f3;
        public static final int button_panel_padding_vertical=0x7f0702f4;
        public static final int button_stroke_width=0x7f0702f5;
        public static final int card_elevation=0x7f0702f6;
        public static final int card_padding=0x7f0702f7;
        /**
         * The three content_padding_ fields are consecutive, 0x7f070303 to 0x7f070305, with bottom
         * before horizontal before top, which is plain text order.
         */
        public static final int content_padding_bottom=0x7f070303;
        public static final int content_padding_horizontal=0x7f070304;
        public static final int content_padding_top=0x7f070305;
        /**
         * divider_height at 0x7f07033b and fab_margin at 0x7f07033c are adjacent in value although
         * their names share nothing, which confirms that adjacency follows sort order rather than
         * meaning.
         */
        public static final int divider_height=0x7f07033b;
        public static final int fab_margin=0x7f07033c;
        /**
         * question_bottom_padding jumps to 0x7f0706aa from fab_margin at 0x7f07033c, and the four
         * question_ fields then run without gaps to 0x7f0706ad.
         */
        public static final int question_bottom_padding=0x7f0706aa;
        public static final int question_number_margin=0x7f0706ab;
        public static final int question_number_size=0x7f0706ac;
        public static final int question_spacing=0x7f0706ad;
        /**
         * reveal_button_margin, at 0x7f0706ae, is the last and highest value in dimen.
         */
        public static final int reveal_button_margin=0x7f0706ae;
        private dimen() {}
    }
    /**
     * Every constant here begins with 0x7f08. Several names repeat ones in other nested classes
     * (about, book_handle, home, privacy, sync_rotate, ic_launcher_background,
     * ic_launcher_foreground), each with its own value.
     */
    public static final class drawable {
        /**
         * a4_page_border comes first, at 0x7f08002a, ahead of about, because its second character
         * '4' (0x34) sorts before 'b' (0x62).
         */
        public static final int a4_page_border=0x7f08002a;
        /**
         * about jumps to 0x7f08007a from 0x7f08002a, a gap of 0x50, after which the values rise in
         * small steps.
         */
        public static final int about=0x7f08007a;
        public static final int ad_attribution_background=0x7f08007b;
        public static final int ad_bg=0x7f08007c;
        public static final int ad_label_background=0x7f08007d;
        public static final int answer_background=0x7f08007e;
        public static final int apps=0x7f08007f;
        public static final int audiencepoll=0x7f080080;
        public static final int avatar=0x7f080081;
        /**
         * avatar_male (0x7f080082) precedes avatar_male_selected (0x7f080083) since the shorter
         * name is a prefix of the longer, and avatar (0x7f080081) precedes both for the same
         * reason.
         */
        public static final int avatar_male=0x7f080082;
        public static final int avatar_male_selected=0x7f080083;
        public static final int avatar_selection_border=0x7f080084;
        public static final int background=0x7f080087;
        public static final int background_bottom=0x7f080088;
        public static final int background_orang=0x7f080089;
        public static final int baseline_add_box_24=0x7f08008a;
        public static final int baseline_report_24=0x7f08008b;
        public static final int bg_option_field=0x7f08008c;
        public static final int bg_rounded_blue_light=0x7f08008d;
        public static final int bg_rounded_gray=0x7f08008e;
        public static final int bg_rounded_green_light=0x7f08008f;
        public static final int bgmainapp=0x7f080090;
        public static final int book=0x7f080091;
        /**
         * book_handle here is 0x7f080092, unlike R_2.color.book_handle at 0x7f060025, so the two
         * can't be swapped.
         */
        public static final int book_handle=0x7f080092;
        /**
         * button_1 through button_4 run from 0x7f08009b to 0x7f08009e in steps of one, and they
         * are followed directly by button_background at 0x7f08009f, because digits sort before
         * letters.
         */
        public static final int button_1=0x7f08009b;
        public static final int button_2=0x7f08009c;
        public static final int button_3=0x7f08009d;
        public static final int button_4=0x7f08009e;
        public static final int button_background=0x7f08009f;
        public static final int button_primary=0x7f0800a0;
        public static final int button_secondary=0x7f0800a1;
        public static final int circle_background=0x7f0800a2;
        public static final int class_logo=0x7f0800a3;
        /**
         * coin_treasure (0x7f0800a4) is followed by cut_card_background at 0x7f0800ba, a gap of
         * 0x16 between neighbouring fields.
         */
        public static final int coin_treasure=0x7f0800a4;
        public static final int cut_card_background=0x7f0800ba;
        public static final int dialog_background=0x7f0800c4;
        public static final int edit_text_background=0x7f0800c5;
        public static final int edt_bg=0x7f0800c6;
        public static final int email=0x7f0800c7;
        public static final int fiftyfiftyline=0x7f0800c8;
        public static final int gnt_outline_shape=0x7f0800c9;
        public static final int gradient_background=0x7f0800cc;
        public static final int gradient_background_1=0x7f0800cd;
        public static final int gradient_white_fade=0x7f0800ce;
        public static final int home=0x7f0800cf;
        public static final int ic_add=0x7f0800d0;
        public static final int ic_all_bookmarks=0x7f0800d1;
        public static final int ic_arrow=0x7f0800d2;
        public static final int ic_arrow_back=0x7f0800d3;
        /**
         * ic_arrow_back is 0x7f0800d3 and ic_back is 0x7f0800d5, two values apart, so names that
         * look related are not required to be adjacent.
         */
        public static final int ic_back=0x7f0800d5;
        public static final int ic_baseline_ads_click_24=0x7f0800d6;
        /**
         * ic_bookmark (0x7f0800d7), ic_bookmarked (0x7f0800d8) and ic_bookmarks (0x7f0800d9) sort
         * by the character after the shared prefix: end of name first, then 'e', then 's'.
         */
        public static final int ic_bookmark=0x7f0800d7;
        public static final int ic_bookmarked=0x7f0800d8;
        public static final int ic_bookmarks=0x7f0800d9;
        public static final int ic_check_circle=0x7f0800e0;
        public static final int ic_class_placeholder=0x7f0800e1;
        public static final int ic_delete=0x7f0800e4;
        public static final int ic_delete_user=0x7f0800e5;
        public static final int ic_dollar=0x7f0800e6;
        /**
         * ic_download and ic_download_b take 0x7f0800e7 and 0x7f0800e8, the shorter name first.
         */
        public static final int ic_download=0x7f0800e7;
        public static final int ic_download_b=0x7f0800e8;
        public static final int ic_drage=0x7f0800e9;
        public static final int ic_edit=0x7f0800ea;
        public static final int ic_emoji_error=0x7f0800eb;
        public static final int ic_headphone=0x7f0800ee;
        public static final int ic_heart_red=0x7f0800ef;
        public static final int ic_heart_white=0x7f0800f0;
        public static final int ic_islamic=0x7f0800f1;
        public static final int ic_keyboard_arrow_down=0x7f0800f2;
        public static final int ic_keyboard_arrow_up=0x7f0800f3;
        public static final int ic_keybook=0x7f0800f5;
        /**
         * ic_launcher_background (0x7f0800f6) and ic_launcher_foreground (0x7f0800f7) have
         * namesakes in R_2.color and R_2.mipmap with other values, so an unqualified name tells
         * nothing about which number is meant.
         */
        public static final int ic_launcher_background=0x7f0800f6;
        public static final int ic_launcher_foreground=0x7f0800f7;
        public static final int ic_leaderboard=0x7f0800f8;
        public static final int ic_lock=0x7f0800f9;
        public static final int ic_logout=0x7f0800fa;
        public static final int ic_mainbook=0x7f0800fe;
        public static final int ic_mainquiz=0x7f0800ff;
        /**
         * ic_mcqs (0x7f080100) and ic_mcqss (0x7f080101) differ by one trailing letter. They are
         * distinct constants, and the shorter one sorts first.
         */
        public static final int ic_mcqs=0x7f080100;
        public static final int ic_mcqss=0x7f080101;
        public static final int ic_mdcat=0x7f080102;
        public static final int ic_menu=0x7f080103;
        public static final int ic_next=0x7f080109;
        /**
         * ic_next jumps to 0x7f080109 from ic_menu at 0x7f080103, so even within the ic_ group the
         * values are not contiguous.
         */
        public static final int ic_night_mode=0x7f08010a;
        public static final int ic_note=0x7f08010b;
        public static final int ic_overflow_menu=0x7f08010d;
        public static final int ic_pastpapers=0x7f080110;
        public static final int ic_paypal=0x7f080111;
        public static final int ic_pdf=0x7f080112;
        public static final int ic_pk=0x7f080114;
        public static final int ic_play=0x7f080115;
        public static final int ic_previous=0x7f080116;
        public static final int ic_privacy=0x7f080117;
        public static final int ic_proceed=0x7f080118;
        public static final int ic_profile=0x7f080119;
        public static final int ic_profile_update=0x7f08011a;
        public static final int ic_question=0x7f08011b;
        public static final int ic_quiz=0x7f08011c;
        public static final int ic_rank=0x7f08011d;
        public static final int ic_read=0x7f08011e;
        public static final int ic_reset_password=0x7f08011f;
        public static final int ic_share=0x7f080121;
        public static final int ic_skip_arrow=0x7f080122;
        public static final int ic_star=0x7f080123;
        public static final int ic_subject_placeholder=0x7f080124;
        public static final int ic_sync=0x7f080125;
        public static final int ic_sync_spin=0x7f080126;
        public static final int ic_teacher=0x7f080127;
        public static final int ic_thumb_down=0x7f080128;
        public static final int ic_thumb_up=0x7f080129;
        public static final int ic_timer=0x7f08012a;
        public static final int ic_trophy=0x7f08012b;
        public static final int ic_tune=0x7f08012c;
        public static final int ic_video=0x7f08012d;
        public static final int isl=0x7f08012f;
        public static final int layouttextcolor=0x7f080130;
        public static final int lock=0x7f080131;
        public static final int lock_white=0x7f080132;
        public static final int logout_app=0x7f080133;
        public static final int maincover=0x7f080140;
        public static final int myad=0x7f080170;
        public static final int myad1=0x7f080171;
        public static final int next=0x7f080173;
        public static final int nextbutton=0x7f080174;
        /**
         * option_right, option_unselected and option_wrong take 0x7f080182 through 0x7f080184 in
         * text order, not in any order suggested by their meaning.
         */
        public static final int option_right=0x7f080182;
        public static final int option_unselected=0x7f080183;
        public static final int option_wrong=0x7f080184;
        public static final int orangeback=0x7f080185;
        public static final int page_border=0x7f080186;
        public static final int page_divider=0x7f080187;
        public static final int paper_setting=0x7f080188;
        public static final int password=0x7f080189;
        public static final int physics=0x7f08018a;
        public static final int privacy=0x7f08018b;
        public static final int quiz_icon=0x7f08018c;
        public static final int quizmelogo=0x7f08018d;
        public static final int rate=0x7f08018e;
        public static final int rectangualr_box=0x7f08018f;
        public static final int reply_background=0x7f080190;
        public static final int reviewans=0x7f080191;
        public static final int right_arrow=0x7f080192;
        /**
         * The round_back_ fields sort by their full text, so round_back_white10 (0x7f080196) comes
         * before round_back_white_stroke10 (0x7f080197), since '1' (0x31) sorts before '_' (0x5F).
         */
        public static final int round_back_green10=0x7f080193;
        public static final int round_back_orange0=0x7f080194;
        public static final int round_back_red10=0x7f080195;
        public static final int round_back_white10=0x7f080196;
        public static final int round_back_white_stroke10=0x7f080197;
        public static final int rounded_box=0x7f080198;
        public static final int rounded_corners=0x7f080199;
        public static final int rounded_left_curved_right=0x7f08019a;
        public static final int roundstyle=0x7f08019b;
        public static final int share=0x7f08019c;
        public static final int snackbar_center_bg=0x7f08019d;
        public static final int spinner_background=0x7f08019e;
        public static final int splash_background_legacy=0x7f08019f;
        public static final int star_shape=0x7f0801a0;
        public static final int submit_btn=0x7f0801a1;
        public static final int suggest=0x7f0801a2;
        /**
         * This is the drawable sync_rotate at 0x7f0801a3. The animator constant of the same name
         * is 0x7f020028, and the two are not interchangeable.
         */
        public static final int sync_rotate=0x7f0801a3;
        public static final int teacher_1=0x7f0801a4;
        public static final int textbox=0x7f0801a6;
        public static final int tickgreen=0x7f0801a7;
        public static final int transparent_background=0x7f0801aa;
        public static final int trophy=0x7f0801ab;
        public static final int txt_shape=0x7f0801ac;
        public static final int user=0x7f0801ad;
        public static final int wallet=0x7f0801ae;
        public static final int wallet_white=0x7f0801af;
        /**
         * wrong, at 0x7f0801b0, is the last and highest value in drawable.
         */
        public static final int wrong=0x7f0801b0;
        private drawable() {}
    }
    /**
     * The four font constants are consecutive, 0x7f090000 to 0x7f090003, and roboto comes before
     * roboto_bold because it is a prefix of that name.
     */
    public static final class font {
        public static final int arabic=0x7f090000;
        public static final int mehr=0x7f090001;
        public static final int roboto=0x7f090002;
        public static final int roboto_bold=0x7f090003;
        private font() {}
    }
    /**
     * All id values begin with 0x7f0a. This is the largest group in the document, and it holds
     * several near-duplicate names that differ only in case or underscores and carry different
     * values.
     */
    public static final class id {
        /**
         * App starts with an uppercase letter and so sorts before every lowercase name, which
         * gives it 0x7f0a0001, the lowest value in this class.
         */
        public static final int App=0x7f0a0001;
        public static final int about=0x7f0a000f;
        public static final int action_favorite=0x7f0a0041;
        public static final int action_logout=0x7f0a0043;
        public static final int action_select_all=0x7f0a0049;
        public static final int action_switch=0x7f0a004a;
        public static final int action_sync=0x7f0a004b;
        public static final int action_sync_data=0x7f0a004c;
        public static final int action_view_favorites=0x7f0a004e;
        public static final int adView=0x7f0a0051;
        public static final int ad_advertiser=0x7f0a0052;
        public static final int ad_app_icon=0x7f0a0053;
        public static final int ad_body=0x7f0a0054;
        public static final int ad_call_to_action=0x7f0a0055;
        public static final int ad_headline=0x7f0a0056;
        public static final int ad_media=0x7f0a0057;
        public static final int ad_rating_bar=0x7f0a0058;
        public static final int admin=0x7f0a005c;
        public static final int animation_view=0x7f0a0065;
        /**
         * appBarLayout (0x7f0a0068) and app_bar_layout (0x7f0a0069) are two separate constants.
         * 'B' (0x42) sorts before '_' (0x5F), so the camel-case form comes first, and using one
         * where the other is meant yields a different number.
         */
        public static final int appBarLayout=0x7f0a0068;
        public static final int app_bar_layout=0x7f0a0069;
        public static final int boardImage=0x7f0a007d;
        public static final int boardName=0x7f0a007e;
        public static final int boardpattern=0x7f0a007f;
        public static final int boardpatternAuto=0x7f0a0080;
        public static final int bottomActionBar=0x7f0a0082;
        public static final int bottomBarCard=0x7f0a0083;
        public static final int bottom_navigation=0x7f0a0084;
        /**
         * The btn fields sort with uppercase before lowercase, so btnAddLong at 0x7f0a008e through
         * btnWebversion at 0x7f0a00b4 all come before btndrage at 0x7f0a00b5 and btnhome at
         * 0x7f0a00b6.
         */
        public static final int btnAddLong=0x7f0a008e;
        public static final int btnAddMcq=0x7f0a008f;
        public static final int btnAddShort=0x7f0a0090;
        public static final int btnAddSubject=0x7f0a0091;
        public static final int btnCancel=0x7f0a0092;
        public static final int btnCancelDownload=0x7f0a0093;
        public static final int btnCancelEdit=0x7f0a0094;
        public static final int btnClearAll=0x7f0a0095;
        public static final int btnClearWatermarkImage=0x7f0a0096;
        public static final int btnCreateExam=0x7f0a0097;
        public static final int btnDelete=0x7f0a0098;
        public static final int btnDialogCancel=0x7f0a0099;
        public static final int btnDialogSave=0x7f0a009a;
        public static final int btnEdit=0x7f0a009b;
        public static final int btnEditSection=0x7f0a009c;
        public static final int btnEnterMarks=0x7f0a009d;
        public static final int btnFavorite=0x7f0a009e;
        public static final int btnFillAll=0x7f0a009f;
        public static final int btnFillPassing=0x7f0a00a0;
        public static final int btnHowToUse=0x7f0a00a1;
        public static final int btnLogout=0x7f0a00a2;
        public static final int btnNextChapter=0x7f0a00a3;
        public static final int btnPreviewPaper=0x7f0a00a4;
        public static final int btnPreviousChapter=0x7f0a00a5;
        public static final int btnPrint=0x7f0a00a6;
        public static final int btnProceed=0x7f0a00a7;
        public static final int btnSave=0x7f0a00a8;
        public static final int btnSaveClass=0x7f0a00a9;
        public static final int btnSaveMarks=0x7f0a00aa;
        public static final int btnSaveStudent=0x7f0a00ab;
        public static final int btnSelectWatermarkImage=0x7f0a00ac;
        public static final int btnSettings=0x7f0a00ad;
        public static final int btnSupport=0x7f0a00ae;
        public static final int btnToggleHeader=0x7f0a00af;
        public static final int btnUseHeaderLogo=0x7f0a00b0;
        public static final int btnView=0x7f0a00b1;
        public static final int btnViewFavorites=0x7f0a00b2;
        public static final int btnViewResults=0x7f0a00b3;
        public static final int btnWebversion=0x7f0a00b4;
        public static final int btndrage=0x7f0a00b5;
        public static final int btnhome=0x7f0a00b6;
        public static final int btntpg=0x7f0a00b7;
        public static final int cardCreateExam=0x7f0a00bd;
        public static final int cardView=0x7f0a00be;
        public static final int cardView2=0x7f0a00bf;
        public static final int cbIncludeLogo=0x7f0a00c1;
        public static final int cbIncludeLong=0x7f0a00c2;
        public static final int cbIncludeMcqAnswerKey=0x7f0a00c3;
        public static final int cbIncludeMcqs=0x7f0a00c4;
        public static final int cbIncludeShort=0x7f0a00c5;
        public static final int cbIncludeWatermark=0x7f0a00c6;
        public static final int cbSelect=0x7f0a00c7;
        public static final int cb_include_bubble_sheet=0x7f0a00c8;
        public static final int chapterCard=0x7f0a00d1;
        public static final int chapter_container=0x7f0a00d2;
        public static final int content=0x7f0a00e1;
        public static final int content_card_view=0x7f0a00e3;
        public static final int correctAnswerContainer=0x7f0a00e7;
        public static final int createNewBtn=0x7f0a00eb;
        public static final int customPattern=0x7f0a00ef;
        public static final int deleteButton=0x7f0a00f7;
        public static final int dialogOverlay=0x7f0a00ff;
        public static final int dialog_progress_bar=0x7f0a0101;
        public static final int directionSwitch=0x7f0a0104;
        public static final int dislikeButton=0x7f0a010b;
        public static final int dislikeCountText=0x7f0a010c;
        public static final int divider=0x7f0a010d;
        public static final int download=0x7f0a010e;
        public static final int downloadProgress=0x7f0a010f;
        public static final int emailBox=0x7f0a0121;
        public static final int emptyTextView=0x7f0a0123;
        public static final int emptyView=0x7f0a0124;
        /**
         * errorText (0x7f0a012c) and error_text (0x7f0a012d) are another pair that differs only in
         * naming style and holds distinct values.
         */
        public static final int errorText=0x7f0a012c;
        public static final int error_text=0x7f0a012d;
        public static final int etChapterName=0x7f0a012f;
        public static final int etClassName=0x7f0a0130;
        public static final int etCustomLongs=0x7f0a0131;
        public static final int etCustomMcqs=0x7f0a0132;
        public static final int etCustomShorts=0x7f0a0133;
        public static final int etDate=0x7f0a0134;
        public static final int etDialogOption1=0x7f0a0135;
        public static final int etDialogOption2=0x7f0a0136;
        public static final int etDialogOption3=0x7f0a0137;
        public static final int etDialogOption4=0x7f0a0138;
        public static final int etDialogQuestion=0x7f0a0139;
        public static final int etExamDate=0x7f0a013a;
        public static final int etExamName=0x7f0a013b;
        public static final int etHeadingEng=0x7f0a013c;
        public static final int etHeadingUrdu=0x7f0a013d;
        public static final int etInstitutionName=0x7f0a013e;
        /**
         * etLongQ1 through etLongQ10 sort as text, so etLongQ10 (0x7f0a0140) sits between etLongQ1
         * (0x7f0a013f) and etLongQ2 (0x7f0a0141). The value for question n therefore can't be
         * computed as etLongQ1 + n - 1; for n = 2 that gives 0x7f0a0140, which is etLongQ10.
         */
        public static final int etLongQ1=0x7f0a013f;
        public static final int etLongQ10=0x7f0a0140;
        public static final int etLongQ2=0x7f0a0141;
        public static final int etLongQ3=0x7f0a0142;
        public static final int etLongQ4=0x7f0a0143;
        public static final int etLongQ5=0x7f0a0144;
        public static final int etLongQ6=0x7f0a0145;
        public static final int etLongQ7=0x7f0a0146;
        public static final int etLongQ8=0x7f0a0147;
        public static final int etLongQ9=0x7f0a0148;
        public static final int etMarks=0x7f0a0149;
        public static final int etMcqCount=0x7f0a014a;
        public static final int etPassingMarks=0x7f0a014b;
        public static final int etQuestion=0x7f0a014c;
        public static final int etQuickFill=0x7f0a014d;
        public static final int etRollNumber=0x7f0a014e;
        public static final int etSection=0x7f0a014f;
        /**
         * etShortQ1 to etShortQ10 follow the same text order: etShortQ1 is 0x7f0a0150, etShortQ10
         * is 0x7f0a0151 and etShortQ2 is 0x7f0a0152, so any lookup by question number needs an
         * explicit table.
         */
        public static final int etShortQ1=0x7f0a0150;
        public static final int etShortQ10=0x7f0a0151;
        public static final int etShortQ2=0x7f0a0152;
        public static final int etShortQ3=0x7f0a0153;
        public static final int etShortQ4=0x7f0a0154;
        public static final int etShortQ5=0x7f0a0155;
        public static final int etShortQ6=0x7f0a0156;
        public static final int etShortQ7=0x7f0a0157;
        public static final int etShortQ8=0x7f0a0158;
        public static final int etShortQ9=0x7f0a0159;
        public static final int etStudentName=0x7f0a015a;
        public static final int etSubjectCode=0x7f0a015b;
        public static final int etSubjectName=0x7f0a015c;
        public static final int etTimeDuration=0x7f0a015d;
        public static final int etTotalMarks=0x7f0a015e;
        public static final int examInfoLayout=0x7f0a015f;
        public static final int fabAdd=0x7f0a0163;
        public static final int fabAddSuggestion=0x7f0a0164;
        public static final int favoriteItemContainer=0x7f0a0166;
        public static final int forgotPasswordBtn=0x7f0a0174;
        public static final int headerRowsContainer=0x7f0a0186;
        public static final int home=0x7f0a018b;
        public static final int howToUseText=0x7f0a0190;
        public static final int iconGroup=0x7f0a0192;
        public static final int imageView=0x7f0a0199;
        public static final int imageView2=0x7f0a019a;
        public static final int imageView3=0x7f0a019b;
        public static final int imageViewLogo=0x7f0a019c;
        public static final int imgHowToUse=0x7f0a019d;
        public static final int imgSelected=0x7f0a019e;
        public static final int imgSubject=0x7f0a019f;
        public static final int imgSupport=0x7f0a01a0;
        public static final int imgWebversion=0x7f0a01a1;
        public static final int imgtpg=0x7f0a01a2;
        public static final int ivClassImage=0x7f0a01ac;
        public static final int ivDeleteFavorite=0x7f0a01ad;
        public static final int ivFavoriteIcon=0x7f0a01ae;
        public static final int ivToggleArrow=0x7f0a01af;
        /**
         * katexView (0x7f0a01b2) precedes katexViewCorrectAnswer and the four option fields, and
         * katexViewQuestion at 0x7f0a01b8 comes last because 'Q' sorts after 'O' and 'C'.
         */
        public static final int katexView=0x7f0a01b2;
        public static final int katexViewCorrectAnswer=0x7f0a01b3;
        public static final int katexViewOption1=0x7f0a01b4;
        public static final int katexViewOption2=0x7f0a01b5;
        public static final int katexViewOption3=0x7f0a01b6;
        public static final int katexViewOption4=0x7f0a01b7;
        public static final int katexViewQuestion=0x7f0a01b8;
        public static final int languageModeRadioGroup=0x7f0a01ba;
        public static final int languageSelectorCard=0x7f0a01bb;
        /**
         * layout (0x7f0a01bc), layout1 (0x7f0a01bd) and layoutActions (0x7f0a01be) show digits
         * sorting before uppercase letters after a shared prefix.
         */
        public static final int layout=0x7f0a01bc;
        public static final int layout1=0x7f0a01bd;
        public static final int layoutActions=0x7f0a01be;
        public static final int layoutClassCheckboxes=0x7f0a01bf;
        public static final int layoutMarksTable=0x7f0a01c0;
        public static final int layoutQuestionReports=0x7f0a01c1;
        public static final int layoutSubjects=0x7f0a01c2;
        public static final int likeButton=0x7f0a01c7;
        public static final int likeCountText=0x7f0a01c8;
        public static final int likeDislikeGroup=0x7f0a01c9;
        public static final int llLongSections=0x7f0a01cf;
        public static final int llShortSections=0x7f0a01d0;
        public static final int llWatermarkImageSection=0x7f0a01d1;
        public static final int loadingContainer=0x7f0a01d2;
        public static final int loadingText=0x7f0a01d3;
        public static final int loginBtn=0x7f0a01d4;
        public static final int logoutBtn=0x7f0a01d5;
        /**
         * The names starting with a lowercase m followed by an uppercase letter, from 0x7f0a01d8
         * to 0x7f0a01e1, come before mainContainer at 0x7f0a01e2 because uppercase letters sort
         * before 'a'.
         */
        public static final int mCategoryRecyclerView=0x7f0a01d8;
        public static final int mCategoryTitle=0x7f0a01d9;
        public static final int mChildRvBooks=0x7f0a01da;
        public static final int mImage=0x7f0a01db;
        public static final int mNote=0x7f0a01dc;
        public static final int mProgress=0x7f0a01dd;
        public static final int mProgressBar=0x7f0a01de;
        public static final int mSeeAllBtn=0x7f0a01df;
        public static final int mTitle=0x7f0a01e0;
        public static final int mTryAgainBtn=0x7f0a01e1;
        /**
         * mainContainer (0x7f0a01e2), mainContent (0x7f0a01e3) and main_container (0x7f0a01e4) are
         * three distinct constants, and two of them differ only in naming style.
         */
        public static final int mainContainer=0x7f0a01e2;
        public static final int mainContent=0x7f0a01e3;
        public static final int main_container=0x7f0a01e4;
        public static final int main_scroll_view=0x7f0a01e5;
        public static final int manu=0x7f0a01e6;
        public static final int materialCardView2=0x7f0a01eb;
        public static final int mcqLayout=0x7f0a0201;
        public static final int menu_add_long=0x7f0a0203;
        public static final int menu_add_mcq=0x7f0a0204;
        public static final int menu_add_short=0x7f0a0205;
        public static final int myAdView=0x7f0a0227;
        public static final int nameBox=0x7f0a0228;
        public static final int nativeAdContainer=0x7f0a0229;
        public static final int native_ad_view=0x7f0a022a;
        public static final int optionsLayout=0x7f0a0256;
        public static final int passwordBox=0x7f0a0260;
        public static final int preparationProgressText=0x7f0a026a;
        public static final int privacy=0x7f0a026c;
        public static final int profile=0x7f0a026d;
        /**
         * progressBar, progressIndicator, progressText and progress_bar run from 0x7f0a026e to
         * 0x7f0a0271, with the underscore form last because '_' sorts after uppercase letters.
         */
        public static final int progressBar=0x7f0a026e;
        public static final int progressIndicator=0x7f0a026f;
        public static final int progressText=0x7f0a0270;
        public static final int progress_bar=0x7f0a0271;
        public static final int questionsWebView=0x7f0a0274;
        public static final int radioBilingual=0x7f0a0276;
        public static final int radioOption1=0x7f0a0277;
        public static final int radioOption2=0x7f0a0278;
        public static final int radioOption3=0x7f0a0279;
        public static final int radioOption4=0x7f0a027a;
        public static final int radioSingleLanguage=0x7f0a027b;
        public static final int rank=0x7f0a027c;
        public static final int rbAdditional=0x7f0a027e;
        public static final int rbBilingual=0x7f0a027f;
        public static final int rbEnglish=0x7f0a0280;
        public static final int rbExercise=0x7f0a0281;
        public static final int rbLong=0x7f0a0282;
        /**
         * rbLongQ1 to rbLongQ10 repeat the text-order pattern: rbLongQ1 is 0x7f0a0283, rbLongQ10
         * is 0x7f0a0284 and rbLongQ2 is 0x7f0a0285, so index arithmetic from rbLongQ1 gives wrong
         * results after the first entry.
         */
        public static final int rbLongQ1=0x7f0a0283;
        public static final int rbLongQ10=0x7f0a0284;
        public static final int rbLongQ2=0x7f0a0285;
        public static final int rbLongQ3=0x7f0a0286;
        public static final int rbLongQ4=0x7f0a0287;
        public static final int rbLongQ5=0x7f0a0288;
        public static final int rbLongQ6=0x7f0a0289;
        public static final int rbLongQ7=0x7f0a028a;
        public static final int rbLongQ8=0x7f0a028b;
        public static final int rbLongQ9=0x7f0a028c;
        public static final int rbMixed=0x7f0a028d;
        public static final int rbShort=0x7f0a028e;
        /**
         * rbShortQ1 (0x7f0a028f) is followed by rbShortQ10 (0x7f0a0290) and then rbShortQ2
         * (0x7f0a0291), the same ordering as the other numbered groups.
         */
        public static final int rbShortQ1=0x7f0a028f;
        public static final int rbShortQ10=0x7f0a0290;
        public static final int rbShortQ2=0x7f0a0291;
        public static final int rbShortQ3=0x7f0a0292;
        public static final int rbShortQ4=0x7f0a0293;
        public static final int rbShortQ5=0x7f0a0294;
        public static final int rbShortQ6=0x7f0a0295;
        public static final int rbShortQ7=0x7f0a0296;
        public static final int rbShortQ8=0x7f0a0297;
        public static final int rbShortQ9=0x7f0a0298;
        public static final int rbUrdu=0x7f0a0299;
        public static final int rbWatermarkImage=0x7f0a029a;
        public static final int rbWatermarkText=0x7f0a029b;
        public static final int recyclerViewFavorites=0x7f0a029d;
        public static final int recyclerViewReportedIssues=0x7f0a029e;
        public static final int recyclerViewReportedQuestions=0x7f0a029f;
        public static final int referBox=0x7f0a02a0;
        public static final int repliesRecyclerView=0x7f0a02a1;
        public static final int replyButton=0x7f0a02a2;
        public static final int replyText=0x7f0a02a3;
        public static final int replyUserName=0x7f0a02a4;
        public static final int rgDestination=0x7f0a02aa;
        public static final int rgLanguage=0x7f0a02ab;
        public static final int rgSource=0x7f0a02ac;
        public static final int rgWatermarkType=0x7f0a02ad;
        public static final int root_layout=0x7f0a02b2;
        public static final int rvBoards=0x7f0a02b5;
        public static final int rvChapters=0x7f0a02b6;
        public static final int rvClasses=0x7f0a02b7;
        public static final int rvExams=0x7f0a02b8;
        public static final int rvMenu=0x7f0a02b9;
        public static final int rvShortQuestions=0x7f0a02ba;
        public static final int rvStats=0x7f0a02bb;
        public static final int rvStudents=0x7f0a02bc;
        public static final int rvSubjects=0x7f0a02bd;
        public static final int sbFontSize=0x7f0a02c1;
        public static final int sbWatermarkOpacity=0x7f0a02c2;
        public static final int sectionHeaderLayout=0x7f0a02d4;
        public static final int spinnerClass=0x7f0a02ea;
        public static final int spinnerLanguage=0x7f0a02eb;
        public static final int subcategory_image=0x7f0a0301;
        public static final int subcategory_name=0x7f0a0302;
        public static final int submitBtn=0x7f0a0304;
        public static final int subtitleHowToUse=0x7f0a0306;
        public static final int subtitleSupport=0x7f0a0307;
        public static final int subtitlecpg=0x7f0a0308;
        public static final int subtitletWebverson=0x7f0a0309;
        public static final int suggestionRecyclerView=0x7f0a030a;
        public static final int suggestion_input=0x7f0a030b;
        public static final int suggestion_input_layout=0x7f0a030c;
        public static final int switchTopicFilter=0x7f0a030e;
        public static final int textSuggestion=0x7f0a0325;
        public static final int textTimestamp=0x7f0a0326;
        public static final int textUser=0x7f0a0328;
        public static final int textView2=0x7f0a0329;
        public static final int textView3=0x7f0a032a;
        public static final int textView4=0x7f0a032b;
        public static final int textView5=0x7f0a032c;
        /**
         * text_10th, text_11th and text_12th come before text_9th because the first character '1'
         * sorts before '9', so text_9th has the highest of the four values, 0x7f0a0330.
         */
        public static final int text_10th=0x7f0a032d;
        public static final int text_11th=0x7f0a032e;
        public static final int text_12th=0x7f0a032f;
        public static final int text_9th=0x7f0a0330;
        public static final int text_all_subjects=0x7f0a0331;
        public static final int tilCustomLongs=0x7f0a033b;
        public static final int tilCustomMcqs=0x7f0a033c;
        public static final int tilCustomShorts=0x7f0a033d;
        public static final int toolbar=0x7f0a0343;
        public static final int tvAvailableCounts=0x7f0a0353;
        public static final int tvChapterName=0x7f0a0354;
        public static final int tvChapterNumber=0x7f0a0355;
        public static final int tvChapterStatus=0x7f0a0356;
        public static final int tvClass=0x7f0a0357;
        public static final int tvClassInfo=0x7f0a0358;
        public static final int tvClassName=0x7f0a0359;
        public static final int tvDescription=0x7f0a035a;
        public static final int tvDialogTitle=0x7f0a035b;
        public static final int tvEmpty=0x7f0a035c;
        public static final int tvEmptyState=0x7f0a035d;
        public static final int tvExamDate=0x7f0a035e;
        public static final int tvExamName=0x7f0a035f;
        public static final int tvFavoriteFileName=0x7f0a0360;
        public static final int tvFontSizeValue=0x7f0a0361;
        public static final int tvFormTitle=0x7f0a0362;
        public static final int tvGrade=0x7f0a0363;
        public static final int tvHeadingTitle=0x7f0a0364;
        public static final int tvHowToUse=0x7f0a0365;
        public static final int tvLoadingText=0x7f0a0366;
        public static final int tvLongSelectedCount=0x7f0a0367;
        public static final int tvMarks=0x7f0a0368;
        public static final int tvMcqSelectedCount=0x7f0a0369;
        /**
         * tvOptionA to tvOptionD are consecutive, 0x7f0a036a to 0x7f0a036d. Single-letter suffixes
         * sort in alphabet order, unlike the numbered groups with two-digit suffixes.
         */
        public static final int tvOptionA=0x7f0a036a;
        public static final int tvOptionB=0x7f0a036b;
        public static final int tvOptionC=0x7f0a036c;
        public static final int tvOptionD=0x7f0a036d;
        public static final int tvPaperName=0x7f0a036e;
        public static final int tvPercentage=0x7f0a036f;
        public static final int tvPosition=0x7f0a0370;
        public static final int tvProgressStatus=0x7f0a0371;
        public static final int tvQuestion=0x7f0a0372;
        public static final int tvQuestionNumber=0x7f0a0373;
        public static final int tvRollNumber=0x7f0a0374;
        public static final int tvSaveDate=0x7f0a0375;
        public static final int tvSectionHeader=0x7f0a0376;
        public static final int tvSectionTitle=0x7f0a0377;
        public static final int tvSelectedClass=0x7f0a0378;
        public static final int tvShortSelectedCount=0x7f0a0379;
        public static final int tvStatus=0x7f0a037a;
        public static final int tvStudentName=0x7f0a037b;
        public static final int tvSubjectName=0x7f0a037c;
        public static final int tvSubjectsCount=0x7f0a037d;
        public static final int tvSupport=0x7f0a037e;
        public static final int tvTotal=0x7f0a037f;
        public static final int tvUsername=0x7f0a0380;
        public static final int tvWatermarkOpacity=0x7f0a0381;
        public static final int tvWebversion=0x7f0a0382;
        public static final int tv_paper_title=0x7f0a0383;
        public static final int tv_school_name=0x7f0a0384;
        public static final int tvtpg=0x7f0a0385;
        public static final int txtIssueDescription=0x7f0a0386;
        public static final int txtQuestionCategory=0x7f0a0387;
        public static final int txtQuestionId=0x7f0a0388;
        public static final int txtQuestionText=0x7f0a0389;
        public static final int txtTimestamp=0x7f0a038a;
        public static final int txtUserEmail=0x7f0a038b;
        public static final int txtUserName=0x7f0a038c;
        public static final int userAvatar=0x7f0a0392;
        public static final int userInfoLayout=0x7f0a0393;
        public static final int usernameBox=0x7f0a0394;
        public static final int view=0x7f0a0397;
        public static final int viewPager=0x7f0a0398;
        public static final int wallet=0x7f0a03a2;
        public static final int webView=0x7f0a03a3;
        public static final int webViewQuestions=0x7f0a03a4;
        /**
         * wv_correct_answer is the last and highest value in id, 0x7f0a03ad.
         */
        public static final int wv_correct_answer=0x7f0a03ad;
        private id() {}
    }
    /**
     * All layout values begin with 0x7f0d. Names such as activity_launcher and launcher_activity
     * are separate constants with values 0x7f0d002a and 0x7f0d0079.
     */
    public static final class layout {
        public static final int about=0x7f0d001c;
        public static final int action_view_switch=0x7f0d001d;
        public static final int activity_admin_question_report=0x7f0d001e;
        public static final int activity_admin_reported_issues=0x7f0d001f;
        public static final int activity_admin_suggestions=0x7f0d0020;
        public static final int activity_boards=0x7f0d0021;
        public static final int activity_chapters=0x7f0d0022;
        public static final int activity_classes=0x7f0d0023;
        public static final int activity_classesresultcard=0x7f0d0024;
        public static final int activity_custom_paper_preview=0x7f0d0025;
        public static final int activity_dashboard=0x7f0d0026;
        public static final int activity_enter_marks=0x7f0d0027;
        public static final int activity_exams=0x7f0d0028;
        public static final int activity_favorite=0x7f0d0029;
        public static final int activity_launcher=0x7f0d002a;
        public static final int activity_login=0x7f0d002b;
        public static final int activity_paper=0x7f0d002c;
        /**
         * activity_paper_editor_2 (0x7f0d002d) sorts after activity_paper (0x7f0d002c) because
         * that name is its prefix, and before activity_paper_preview because '_' followed by 'e'
         * sorts before '_' followed by 'p'.
         */
        public static final int activity_paper_editor_2=0x7f0d002d;
        public static final int activity_paper_preview=0x7f0d002e;
        public static final int activity_preparation=0x7f0d002f;
        public static final int activity_questions_selection=0x7f0d0030;
        public static final int activity_quick_paper_editor=0x7f0d0031;
        public static final int activity_signup=0x7f0d0032;
        public static final int activity_splash=0x7f0d0033;
        public static final int activity_studentsresultcard=0x7f0d0034;
        public static final int activity_subjects=0x7f0d0035;
        public static final int activity_subjectsresultcard=0x7f0d0036;
        public static final int activity_user_suggestion=0x7f0d0037;
        /**
         * dialog_custom_chapter_item (0x7f0d004b) precedes dialog_custom_chapter_item_new
         * (0x7f0d004c), and dialog_custom_selection precedes dialog_custom_selection_2, each time
         * the shorter prefix first.
         */
        public static final int dialog_custom_chapter_item=0x7f0d004b;
        public static final int dialog_custom_chapter_item_new=0x7f0d004c;
        public static final int dialog_custom_selection=0x7f0d004d;
        public static final int dialog_custom_selection_2=0x7f0d004e;
        public static final int dialog_download_progress=0x7f0d004f;
        public static final int dialog_edit_long_question=0x7f0d0050;
        public static final int dialog_edit_mcq=0x7f0d0051;
        public static final int dialog_heading_item=0x7f0d0052;
        public static final int dialog_loading=0x7f0d0053;
        public static final int dialog_page_adjust=0x7f0d0054;
        public static final int dialog_paper_settings=0x7f0d0055;
        public static final int dialog_question_destination=0x7f0d0056;
        public static final int dialog_suggestion=0x7f0d0057;
        public static final int fragment_home=0x7f0d0059;
        public static final int item_board=0x7f0d005c;
        public static final int item_chapter=0x7f0d005d;
        public static final int item_class=0x7f0d005e;
        public static final int item_editable_long=0x7f0d005f;
        public static final int item_editable_mcq=0x7f0d0060;
        public static final int item_editable_short=0x7f0d0061;
        public static final int item_exam=0x7f0d0062;
        public static final int item_favorite_paper=0x7f0d0063;
        public static final int item_generated_paper=0x7f0d0064;
        public static final int item_home=0x7f0d0065;
        public static final int item_long_preview=0x7f0d0066;
        public static final int item_long_question=0x7f0d0067;
        public static final int item_main=0x7f0d0068;
        public static final int item_mcq_preview=0x7f0d0069;
        public static final int item_mcq_question=0x7f0d006a;
        public static final int item_notes=0x7f0d006b;
        public static final int item_reply=0x7f0d006c;
        public static final int item_reported_issue=0x7f0d006d;
        public static final int item_reported_question=0x7f0d006e;
        public static final int item_result=0x7f0d006f;
        public static final int item_section_header=0x7f0d0070;
        public static final int item_short_preview=0x7f0d0071;
        public static final int item_short_question=0x7f0d0072;
        public static final int item_student=0x7f0d0073;
        public static final int item_subcategory=0x7f0d0074;
        public static final int item_subject=0x7f0d0075;
        public static final int item_subject_row=0x7f0d0076;
        public static final int item_suggestion=0x7f0d0077;
        public static final int item_tool=0x7f0d0078;
        public static final int launcher_activity=0x7f0d0079;
        public static final int layout_error=0x7f0d007a;
        public static final int layout_loading=0x7f0d007b;
        public static final int layout_progress=0x7f0d007c;
        public static final int layout_progress_f=0x7f0d007d;
        /**
         * native_ad jumps to 0x7f0d00b3 from layout_progress_f at 0x7f0d007d, so the layout values
         * are not dense either.
         */
        public static final int native_ad=0x7f0d00b3;
        public static final int page_header=0x7f0d00c3;
        public static final int progress_dialog=0x7f0d00c4;
        public static final int short_section_item=0x7f0d00c9;
        public static final int ui_design=0x7f0d00cc;
        private layout() {}
    }
    /**
     * All menu values begin with 0x7f0f and are consecutive from 0x7f0f0000 to 0x7f0f0007.
     * main_menu and menu_main are separate constants, 0x7f0f0002 and 0x7f0f0005.
     */
    public static final class menu {
        public static final int add_question_menu=0x7f0f0000;
        public static final int home_menu=0x7f0f0001;
        public static final int main_menu=0x7f0f0002;
        /**
         * This field has the same name as its enclosing class, which Java allows. It is reached as
         * R_2.menu.menu and holds 0x7f0f0003.
         */
        public static final int menu=0x7f0f0003;
        public static final int menu_chapters=0x7f0f0004;
        public static final int menu_main=0x7f0f0005;
        public static final int menu_questions_selection=0x7f0f0006;
        public static final int paper_preview_menu=0x7f0f0007;
        private menu() {}
    }
    /**
     * The three mipmap constants begin with 0x7f10. ic_launcher_foreground here is 0x7f100001,
     * unlike the drawable field of the same name at 0x7f0800f7.
     */
    public static final class mipmap {
        public static final int ic_launcher=0x7f100000;
        public static final int ic_launcher_foreground=0x7f100001;
        public static final int ic_launcher_round=0x7f100002;
        private mipmap() {}
    }
    /**
     * The only raw constant, 0x7f120001, doesn't start at zero.
     */
    public static final class raw {
        public static final int loading_anim=0x7f120001;
        private raw() {}
    }
    /**
     * All string values begin with 0x7f13. Uppercase-initial names such as Appid, Description and
     * View_online sort first, so View_online (0x7f130003) comes before action_logout (0x7f13001f)
     * even though 'V' follows 'a' in the alphabet.
     */
    public static final class string {
        /**
         * Appid (0x7f130000) and Appid_test (0x7f130001) are adjacent because one name is a prefix
         * of the other.
         */
        public static final int Appid=0x7f130000;
        public static final int Appid_test=0x7f130001;
        public static final int Description=0x7f130002;
        public static final int View_online=0x7f130003;
        public static final int action_logout=0x7f13001f;
        public static final int app_name=0x7f130023;
        public static final int bilingual=0x7f130025;
        public static final int board_image_description=0x7f130026;
        public static final int board_pattern=0x7f130027;
        public static final int book_title=0x7f130028;
        public static final int brainbox=0x7f13002e;
        public static final int btn_approve=0x7f13002f;
        public static final int btn_reject=0x7f130030;
        public static final int chapter_name_test_type=0x7f130038;
        public static final int class_e_g_10th=0x7f13003c;
        public static final int class_image=0x7f13003d;
        public static final int class_logo=0x7f13003e;
        public static final int coint_details=0x7f130040;
        public static final int contact=0x7f130053;
        public static final int copyright_amp_acknowledgments=0x7f130055;
        public static final int custom_paper_generator=0x7f130056;
        public static final int delete_warning=0x7f130057;
        /**
         * description_1 to description_10 sort as text: description_1 is 0x7f130058,
         * description_10 is 0x7f130059 and description_2 is 0x7f13005a, so indexing from
         * description_1 with an offset fails from the second entry on.
         */
        public static final int description_1=0x7f130058;
        public static final int description_10=0x7f130059;
        public static final int description_2=0x7f13005a;
        public static final int description_3=0x7f13005b;
        public static final int description_4=0x7f13005c;
        public static final int description_5=0x7f13005d;
        public static final int description_6=0x7f13005e;
        public static final int description_7=0x7f13005f;
        public static final int description_8=0x7f130060;
        public static final int description_9=0x7f130061;
        public static final int download=0x7f130062;
        public static final int downloaded=0x7f130063;
        public static final int downloaded_books=0x7f130064;
        public static final int downloaded_books1=0x7f130065;
        public static final int email_hint=0x7f130067;
        public static final int eng=0x7f130068;
        public static final int enter_your_easypaisa_jazcash_details=0x7f130069;
        public static final int error_failed_to_load_classes=0x7f13006b;
        public static final int exercise=0x7f13006d;
        public static final int extra=0x7f13006f;
        public static final int favorite=0x7f130075;
        public static final int favorites=0x7f130076;
        public static final int filter_all=0x7f130078;
        public static final int filter_approved=0x7f130079;
        public static final int filter_pending=0x7f13007a;
        public static final int filter_rejected=0x7f13007b;
        public static final int firebase_database_url=0x7f13007c;
        public static final int fragment_2=0x7f13007d;
        public static final int fragment_3=0x7f13007e;
        public static final int gcm_defaultSenderId=0x7f13007f;
        public static final int generate=0x7f130080;
        public static final int gk_books_description=0x7f130081;
        public static final int google_api_key=0x7f130082;
        public static final int google_app_id=0x7f130083;
        public static final int google_crash_reporting_api_key=0x7f130084;
        public static final int google_storage_bucket=0x7f130085;
        public static final int hello_blank_fragment=0x7f130086;
        public static final int home=0x7f130088;
        public static final int homes=0x7f130089;
        public static final int how_to_be_fine_amp_think_good=0x7f13008a;
        public static final int how_to_be_fine_amp_think_goods=0x7f13008b;
        public static final int how_to_use_app=0x7f13008c;
        public static final int how_to_use_video_icon=0x7f13008d;
        public static final int install=0x7f13008f;
        public static final int install_now=0x7f130090;
        public static final int intall=0x7f130091;
        public static final int islamic_books_description=0x7f130092;
        public static final int label_amount=0x7f130094;
        public static final int label_date=0x7f130095;
        public static final int label_email=0x7f130096;
        public static final int label_name=0x7f130097;
        public static final int label_payment=0x7f130098;
        public static final int label_payment_details=0x7f130099;
        public static final int label_payment_method=0x7f13009a;
        public static final int loading=0x7f13009b;
        public static final int loading_indicator=0x7f13009c;
        public static final int locked=0x7f13009d;
        public static final int login_button=0x7f13009e;
        public static final int mcqs=0x7f1300c6;
        public static final int mcqs_icon=0x7f1300c7;
        public static final int mdcat_description=0x7f1300c8;
        public static final int motivational=0x7f1300c9;
        public static final int motivational_description=0x7f1300ca;
        public static final int next_chapter=0x7f130111;
        public static final int no_downloaded_book_is_available=0x7f130112;
        public static final int no_requests_found=0x7f130113;
        public static final int no_subjects_found=0x7f130114;
        public static final int no_suggestions_found=0x7f130115;
        public static final int notes_10th_description=0x7f130116;
        public static final int notes_11th_description=0x7f130117;
        public static final int notes_12th_description=0x7f130118;
        public static final int notes_9th_description=0x7f130119;
        public static final int others_description=0x7f13011a;
        public static final int paper=0x7f13011b;
        public static final int paper_generator=0x7f13011c;
        public static final int password_hint=0x7f13011d;
        public static final int preparing_questions=0x7f130123;
        public static final int previous_chapter=0x7f130124;
        public static final int print=0x7f130125;
        public static final int privacy=0x7f130126;
        public static final int proceed_to_question_bank=0x7f130127;
        public static final int profile_picture=0x7f130128;
        public static final int project_id=0x7f130129;
        public static final int quit_quiz=0x7f13012a;
        public static final int quiz=0x7f13012b;
        public static final int quiz_image_description=0x7f13012c;
        public static final int quiz_section=0x7f13012d;
        public static final int quizs=0x7f13012e;
        public static final int read_more=0x7f13012f;
        public static final int reply=0x7f130130;
        public static final int rise_to_shine=0x7f130131;
        public static final int rising_stars=0x7f130132;
        public static final int rising_stars_pakistan=0x7f130133;
        public static final int sample_book_synopsis=0x7f130134;
        public static final int sample_book_title=0x7f130135;
        public static final int save=0x7f130136;
        public static final int see_all=0x7f13013b;
        public static final int select_all=0x7f13013c;
        public static final int select_profile=0x7f13013d;
        public static final int self=0x7f13013e;
        public static final int self_developments=0x7f13013f;
        public static final int send_withdrawal=0x7f130140;
        public static final int send_withdrawal_request=0x7f130141;
        /**
         * The status_ strings use 0x7f130144, 0x7f130146, 0x7f130147 and 0x7f130148, skipping one
         * value between approved and pending, unlike the consecutive status_ colors.
         */
        public static final int status_approved=0x7f130144;
        public static final int status_pending=0x7f130146;
        public static final int status_processed=0x7f130147;
        public static final int status_rejected=0x7f130148;
        public static final int subject_image=0x7f130149;
        public static final int support_center=0x7f13014a;
        public static final int syllabus_book_icon=0x7f13014b;
        public static final int todo=0x7f13014c;
        public static final int unknown_date=0x7f13014d;
        public static final int update_profile=0x7f13014e;
        public static final int updating_chapters_0_0=0x7f13014f;
        public static final int urdu=0x7f130150;
        public static final int user_avatar=0x7f130151;
        public static final int userguid=0x7f130152;
        public static final int view_online=0x7f130153;
        public static final int web_paper_generator=0x7f130154;
        public static final int withdraw_request=0x7f130155;
        /**
         * A long identifier is still a plain int constant, 0x7f130156. Its name has no effect on
         * its value beyond its sort position between withdraw_request and
         * your_downloaded_books_notes.
         */
        public static final int withdrawal_requests_are_processed_within_3_5_business_days_minimum_withdrawal_amount_is_50_000_coins=0x7f130156;
        public static final int your_downloaded_books_notes=0x7f130157;
        public static final int your_questions_are_preparation_from_questions_bank_please_wait=0x7f130158;
        private string() {}
    }
    /**
     * All style values begin with 0x7f14. The values here are widely spaced, from FullScreenDialog
     * at 0x7f14012f to Theme_RSLC at 0x7f1402d0, and all the names start with uppercase letters,
     * so they sort among themselves.
     */
    public static final class style {
        public static final int FullScreenDialog=0x7f14012f;
        public static final int LauncherActionButton=0x7f140130;
        public static final int LauncherActionIcon=0x7f140131;
        public static final int LauncherActionText=0x7f140132;
        /**
         * Theme_App_Base (0x7f140262) and Theme_App_Starting (0x7f140263) sort together on their
         * shared prefix, and Theme_RSLC follows at 0x7f1402d0 after a gap.
         */
        public static final int Theme_App_Base=0x7f140262;
        public static final int Theme_App_Starting=0x7f140263;
        public static final int Theme_RSLC=0x7f1402d0;
        private style() {}
    }
    /**
     * All xml values begin with 0x7f16. The first five are consecutive from 0x7f160000, and
     * provider_paths then jumps to 0x7f16000a.
     */
    public static final class xml {
        public static final int backup_rules=0x7f160000;
        public static final int data_extraction_rules=0x7f160001;
        /**
         * file_paths (0x7f160002) precedes file_paths_papers (0x7f160003) because the shorter name
         * is a prefix of the longer one, and the two are distinct constants.
         */
        public static final int file_paths=0x7f160002;
        public static final int file_paths_papers=0x7f160003;
        public static final int ga_ad_services_config=0x7f160004;
        public static final int provider_paths=0x7f16000a;
        private xml() {}
    }
}
