package com.obtarel.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.framework.adapter.AdapterItem;

import java.lang.ref.WeakReference;

/**
 * List item built from a DataBinding layout: getItemView inflates getLayoutId() into mBinding,
 * handleData keeps the item's model and position for subclasses.
 */
public abstract class DataBindingViewHolder<D, VDB extends ViewDataBinding> implements AdapterItem<D> {

    /** The RecyclerView holder that shows this item, set by the adapter. */
    public WeakReference<RecyclerView.ViewHolder> mHolder;

    protected VDB mBinding;

    protected D model;

    protected int position;

    @Override
    public View getItemView(Context context, ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        return mBinding.getRoot();
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(D model, int position) {
        this.model = model;
        this.position = position;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
}
