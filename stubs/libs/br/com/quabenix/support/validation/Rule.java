// Replacement of the data-binding-validator library (br.com.quabenix.support.validation), written from the app's calls.
package br.com.quabenix.support.validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One check on the text of a TextView. Rules are kept on the view as a List under the tag key
 * R.id.validator_rule; {@link Validator} reads them from there.
 */
public abstract class Rule {

    private final TextView view;
    private final String errorMessage;

    protected Rule(TextView view, String errorMessage) {
        this.view = view;
        this.errorMessage = errorMessage;
    }

    /** True when the given text passes this rule. */
    protected abstract boolean isValid(String text);

    public TextView getView() {
        return view;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Runs the rule on the view's current text. */
    public boolean validate() {
        CharSequence text = view.getText();
        return isValid(text == null ? "" : text.toString());
    }

    /**
     * Stores the rule on its view. A rule of the same class already on the view is replaced, so
     * running a binding twice does not double it. With autoDismiss, typing clears the error.
     */
    @SuppressWarnings("unchecked")
    public static void attach(Rule rule, boolean autoDismiss) {
        TextView view = rule.getView();
        Object tag = view.getTag(R.id.validator_rule);
        List<Rule> rules = tag instanceof List ? (List<Rule>) tag : new ArrayList<Rule>();
        for (int i = rules.size() - 1; i >= 0; i--) {
            if (rules.get(i).getClass() == rule.getClass()) {
                rules.remove(i);
            }
        }
        rules.add(rule);
        view.setTag(R.id.validator_rule, rules);
        if (autoDismiss) {
            view.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable s) {
                    view.setError(null);
                }
            });
        }
    }

    /** Removes every rule of the given class from the view. */
    @SuppressWarnings("unchecked")
    public static void detach(TextView view, Class<? extends Rule> ruleClass) {
        Object tag = view.getTag(R.id.validator_rule);
        if (tag instanceof List) {
            List<Rule> rules = (List<Rule>) tag;
            for (int i = rules.size() - 1; i >= 0; i--) {
                if (rules.get(i).getClass() == ruleClass) {
                    rules.remove(i);
                }
            }
        }
    }
}
