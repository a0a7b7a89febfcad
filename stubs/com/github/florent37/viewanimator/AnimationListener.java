// Stand-in for the viewanimator library, which isn't served here: the listeners ViewAnimator calls.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
