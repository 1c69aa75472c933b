package com.daldalor.Extra;

/**
 * Runnable bound to one Admob instance that triggers its pending load for id 0 or its pending show
 * for any other id, through static entry points.
 */
public final class AdmobRunnable implements Runnable {
    public final int id;
    public final Admob admob;

    public AdmobRunnable(Admob admob, int id) {
        this.id = id;
        this.admob = admob;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                Admob.runPendingLoad(this.admob);
                return;
            default:
                Admob.runPendingShow(this.admob);
                return;
        }
    }
}
