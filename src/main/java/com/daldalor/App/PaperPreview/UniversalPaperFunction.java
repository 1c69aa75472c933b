package com.daldalor.App.PaperPreview;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import java.util.ArrayList;

/**
 * Id 0 passes the list to collectMatch and any other id to collectMatchGroup. The argument is cast
 * to MatchResult.
 */
public final class UniversalPaperFunction implements Function1 {
    public final int id;
    public final ArrayList list;

    public UniversalPaperFunction(int id, ArrayList list) {
        this.id = id;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return UniversalPaperGenerator.collectMatch(this.list, (MatchResult) obj);
            default:
                return UniversalPaperGenerator.collectMatchGroup(this.list, (MatchResult) obj);
        }
    }
}
