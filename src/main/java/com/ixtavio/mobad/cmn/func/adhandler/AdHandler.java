package com.ixtavio.mobad.cmn.func.adhandler;

/** Ad actions that need the host Activity. */
public interface AdHandler {
    /** An action; its outcome goes to the listener. */
    interface Action {
        void execute(Listener listener);
    }

    interface Listener {
        void onSuccess();

        void onFailed();
    }
}
