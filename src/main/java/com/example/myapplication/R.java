package com.example.myapplication;

public final class R {

    private R() {
    }
    public static final class id {

        public static final int dataBinding = 2131296718;

        public static final int onAttachStateChangeListener = 2131297707;

        public static final int onDateChanged = 2131297708;

        public static final int textWatcher = 2131298194;

        public static final int view_tree_lifecycle_owner = 2131298769;


        private id() {
        }
    }

}
