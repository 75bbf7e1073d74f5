package app.feature.iab;

import android.view.View;

import n.v.c.m_2;

public final class FragmentClickListener implements View.OnClickListener {
    public final BuyWorkflow fragment;

    public FragmentClickListener(BuyWorkflow fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click calls createPurchases again on the workflow given at construction.
     */
    @Override
    public final void onClick(View view) {
        BuyWorkflow fragment = this.fragment;
        m_2.e(fragment, "this$0");
        int defaultFlag = BuyWorkflow.DEFAULT_FLAG;
        fragment.createPurchases();
    }
}
