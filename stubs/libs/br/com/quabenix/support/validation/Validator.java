// Replacement of the data-binding-validator library (br.com.quabenix.support.validation), written from the app's calls.
package br.com.quabenix.support.validation;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Checks every rule found on the views of a binding (tag key R.id.validator_rule). A view whose
 * first failing rule is found gets that rule's message as its error; a view whose rules all pass
 * has its error cleared.
 */
public class Validator {

    private final ViewDataBinding binding;

    public Validator(ViewDataBinding binding) {
        this.binding = binding;
    }

    /** True when every rule passes (also when there are no rules). */
    public boolean validate() {
        return validateView(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    private static boolean validateView(View view) {
        boolean allValid = true;
        Object tag = view.getTag(R.id.validator_rule);
        if (tag instanceof List) {
            Rule failed = null;
            for (Rule rule : (List<Rule>) tag) {
                if (!rule.validate()) {
                    failed = rule;
                    break;
                }
            }
            if (failed != null) {
                failed.getView().setError(failed.getErrorMessage());
                allValid = false;
            } else if (!((List<Rule>) tag).isEmpty()) {
                ((List<Rule>) tag).get(0).getView().setError(null);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!validateView(group.getChildAt(i))) {
                    allValid = false;
                }
            }
        }
        return allValid;
    }
}
