/*
 * One FAQ entry: an icon, a question, and an answer given either as a resource id or as a literal
 * string, plus zero or more FaqButton actions.
 */
package eu.galsano.ubktouch.model.faq;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Faq {
    public final int icon;
    public final int question;
    public final List<FaqButton> buttons;
    public final int responseRes;
    public final String response;

    public Faq(int icon, int question, int responseRes) {
        this.icon = icon;
        this.question = question;
        this.responseRes = responseRes;
        this.buttons = new ArrayList<>();
        this.response = null;
    }

    public Faq(int icon, int question, int responseRes, int btnRes, Intent btnIntent) {
        this.icon = icon;
        this.question = question;
        this.responseRes = responseRes;
        this.buttons = new ArrayList<>();
        this.response = null;
        this.buttons.add(new FaqButton(btnRes, btnIntent));
    }

    /**
     * This is the only constructor that takes a literal answer; it sets responseRes to -1, so -1
     * marks that response holds the text, while the other constructors leave response null.
     */
    public Faq(int icon, int question, @NonNull String response, int btnRes, Intent btnIntent) {
        this.icon = icon;
        this.question = question;
        this.responseRes = -1;
        this.buttons = new ArrayList<>();
        this.response = response;
        this.buttons.add(new FaqButton(btnRes, btnIntent));
    }


    /**
     * Stores the given list itself rather than a copy, so later changes to that list show in this
     * entry.
     */
    public Faq(int icon, int question, int responseRes, List<FaqButton> faqButtons) {
        this.icon = icon;
        this.question = question;
        this.responseRes = responseRes;
        this.buttons = faqButtons;
        this.response = null;
    }
}
