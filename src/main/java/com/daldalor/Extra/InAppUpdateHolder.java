package com.daldalor.Extra;

import b3.b_2;

public final class InAppUpdateHolder implements b_2 {

    public final InAppUpdate updater;


    public InAppUpdateHolder(InAppUpdate updater) {
        this.updater = updater;
    }
}
