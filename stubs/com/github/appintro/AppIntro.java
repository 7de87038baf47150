// Stand-in for the AppIntro library (com.github.appintro, not served).
package com.github.appintro;

public abstract class AppIntro extends AppIntroBase {
}
