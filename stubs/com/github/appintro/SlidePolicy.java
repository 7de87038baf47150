// Stand-in for the AppIntro library (com.github.appintro, not served): a slide that may hold the user back.
package com.github.appintro;

public interface SlidePolicy {
    boolean isPolicyRespected();

    void onUserIllegallyRequestedNextPage();
}
