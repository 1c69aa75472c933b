package com.daldalor.App.PaperPreview;

import c4.l_2;

import java.util.ArrayList;

/**
 * Id 0 passes the list to collectMatch and any other id to collectMatchGroup. The argument is cast
 * to k4.c_2.
 */
public final class UniversalPaperFunction implements l_2 {
    public final int id;
    public final ArrayList list;

    public UniversalPaperFunction(int i, ArrayList arrayList) {
        this.id = i;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return UniversalPaperGenerator.collectMatch(this.list, (k4.c_2) obj);
            default:
                return UniversalPaperGenerator.collectMatchGroup(this.list, (k4.c_2) obj);
        }
    }
}
