// Replacement of the data-binding-validator library (br.com.quabenix.support.validation), written from the app's calls.
package br.com.quabenix.support.validation.binding;

import android.util.Patterns;
import android.widget.TextView;

import br.com.quabenix.support.validation.Rule;

/** Type rules; only the "email" type is used by the app. */
public final class TypeBindings {

    public static final String DEFAULT_EMAIL_ERROR = "Enter a valid e-mail address";

    private TypeBindings() { }

    /** Adds a format rule of the given type to the view; unknown types add nothing. */
    public static void bindingTypeValidation(TextView view, String type, String errorMsg, boolean autoDismiss) {
        if ("email".equalsIgnoreCase(type)) {
            Rule.attach(new EmailRule(view, errorMsg != null ? errorMsg : DEFAULT_EMAIL_ERROR), autoDismiss);
        }
    }

    /** The text must be an e-mail address (an empty text fails). */
    static final class EmailRule extends Rule {
        EmailRule(TextView view, String errorMessage) {
            super(view, errorMessage);
        }

        @Override
        protected boolean isValid(String text) {
            return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
        }
    }
}
