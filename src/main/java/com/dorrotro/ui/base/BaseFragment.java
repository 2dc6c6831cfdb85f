/*
 * Template for fragments: onCreateView inflates getLayoutId, binds views with ButterKnife, creates
 * the presenter, then calls initView and initData in that order, so both see bound views.
 * onDestroyView detaches the presenter before unbinding.
 */
package com.dorrotro.ui.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrotro.mvp.BasePresenter;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private BasePresenter presenter;

    protected abstract int getLayoutId();

    /** May return null for a screen without a presenter. */
    protected abstract BasePresenter createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        presenter = createPresenter();
        initView();
        initData();
        return root;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Detaching ends the presenter's event requests, so none reach this fragment after its
            // views are gone.
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
