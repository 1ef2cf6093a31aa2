/*
 * Base for the fragment bindings: it finds the progress and retry views once and switches their
 * visibility straight from a RequestStatus. No variables or observable fields are bound, so the
 * data binding hooks below are left empty.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.evtara.saptahik.R;
import com.evtara.saptahik.RequestStatus;

/**
 * What the fragment_* layouts' bindings share: the request status shows the progress view while
 * requesting and the retry view after a failure, neither after a success.
 */
public abstract class StatusBinding extends ViewDataBinding {

    private final View statusProgress;
    private final View btnRetry;

    protected StatusBinding(DataBindingComponent component, View root) {
        // Zero local fields are observed, which is why onFieldChange and setVariable only return
        // false.
        super(component, root, 0);
        // Every layout using this binding needs both ids, or setStatus and setRetryListener throw
        // NullPointerException.
        statusProgress = root.findViewById(R.id.statusProgress);
        btnRetry = root.findViewById(R.id.btnRetry);
    }

    protected void setRetryListener(View.OnClickListener listener) {
        btnRetry.setOnClickListener(listener);
    }

    public void setStatus(RequestStatus status) {
        // STATUS_REQUESTING shows only the progress view, STATUS_FAILURE only the retry view, and
        // any other status hides both.
        statusProgress.setVisibility(status == RequestStatus.STATUS_REQUESTING ? View.VISIBLE : View.GONE);
        btnRetry.setVisibility(status == RequestStatus.STATUS_FAILURE ? View.VISIBLE : View.GONE);
    }

    public void setRequestStatus(RequestStatus status) {
        setStatus(status);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Views are updated directly in setStatus, so the binding pass has nothing to run.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
