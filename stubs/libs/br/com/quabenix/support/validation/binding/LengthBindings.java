// Replacement of the data-binding-validator library (br.com.quabenix.support.validation), written from the app's calls.
package br.com.quabenix.support.validation.binding;

import android.widget.TextView;

import br.com.quabenix.support.validation.Rule;

/** Length rules; only the non-empty rule is used by the app. */
public final class LengthBindings {

    public static final String DEFAULT_EMPTY_ERROR = "This field is required";

    private LengthBindings() { }

    /**
     * With empty == true the view must not be empty (blank text counts as empty); with
     * empty == false any non-empty rule on the view is removed.
     */
    public static void bindingEmpty(TextView view, boolean empty, String errorMsg, boolean autoDismiss) {
        if (empty) {
            Rule.attach(new NotEmptyRule(view, errorMsg != null ? errorMsg : DEFAULT_EMPTY_ERROR), autoDismiss);
        } else {
            Rule.detach(view, NotEmptyRule.class);
        }
    }

    static final class NotEmptyRule extends Rule {
        NotEmptyRule(TextView view, String errorMessage) {
            super(view, errorMessage);
        }

        @Override
        protected boolean isValid(String text) {
            return !text.trim().isEmpty();
        }
    }
}
