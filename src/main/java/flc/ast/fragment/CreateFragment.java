/*
 * Shows a two-column grid of paint items. getCreateData builds a fixed list of twelve
 * CreateItemBean pairs of drawable ids and hands it to CreateAdapter. Tapping an item passes its
 * paintPhoto to PaintActivity through the static sPaintPhoto field and then starts that activity.
 * The paint button sets the field to 0 before starting it, and the record button opens
 * PaintRecordActivity. initView must run before initData, because getCreateData writes into the
 * adapter that initView creates.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.PaintActivity;
import flc.ast.activity.PaintRecordActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.CreateAdapter;

import bean.CreateItemBean;

import app.layout.binding.CreateFragmentBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class CreateFragment extends BaseNoModelFragment<CreateFragmentBinding> {

    /**
     * Created in initView and filled by getCreateData; onItemClickCallback reads the tapped bean
     * from it by position.
     */
    private CreateAdapter mCreateAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_create;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mCreateAdapter = new CreateAdapter();
        mDataBinding.recyclerView.setAdapter(mCreateAdapter);
        // This fragment receives both item and child clicks; item taps arrive in
        // onItemClickCallback.
        mCreateAdapter.setOnItemClickListener(this);

        mDataBinding.ivRecord.setOnClickListener(this);
        mCreateAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivPaint.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getCreateData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Fast repeated taps are ignored so PaintActivity is not started twice from one gesture.
        if (FastClickUtil.isFastClick()) return;

        // The drawable id travels through a static field rather than an intent extra, so it must
        // be set before startActivity. For example, tapping position 0 sets it to the paintPhoto
        // of the aa1 bean.
        PaintActivity.sPaintPhoto = mCreateAdapter.getItem(position).paintPhoto;
        startActivity(PaintActivity.class);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivRecord) {
            startActivity(PaintRecordActivity.class);
        } else if (id == R.id.ivPaint) {
            // Setting the static field to 0 stops a value left by an earlier item tap from
            // reaching this launch.
            PaintActivity.sPaintPhoto = 0;
            startActivity(PaintActivity.class);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * The grid shows beans in insertion order, which here runs aa1, aa2, aa4, aa3, aa6, aa5 and so
     * on. With two columns, each row pairs neighbours from this list, and setList replaces any
     * earlier contents.
     */
    private void getCreateData() {
        List<CreateItemBean> createItemBeans = new ArrayList<>();
        createItemBeans.add(new CreateItemBean(R.drawable.aa1, R.drawable.aad1));
        createItemBeans.add(new CreateItemBean(R.drawable.aa2, R.drawable.aad2));
        createItemBeans.add(new CreateItemBean(R.drawable.aa4, R.drawable.aad4));
        createItemBeans.add(new CreateItemBean(R.drawable.aa3, R.drawable.aad3));
        createItemBeans.add(new CreateItemBean(R.drawable.aa6, R.drawable.aad6));
        createItemBeans.add(new CreateItemBean(R.drawable.aa5, R.drawable.aad5));
        createItemBeans.add(new CreateItemBean(R.drawable.aa8, R.drawable.aad8));
        createItemBeans.add(new CreateItemBean(R.drawable.aa7, R.drawable.aad7));
        createItemBeans.add(new CreateItemBean(R.drawable.aa10, R.drawable.aad10));
        createItemBeans.add(new CreateItemBean(R.drawable.aa9, R.drawable.aad9));
        createItemBeans.add(new CreateItemBean(R.drawable.aa12, R.drawable.aad12));
        createItemBeans.add(new CreateItemBean(R.drawable.aa11, R.drawable.aad11));
        mCreateAdapter.setList(createItemBeans);
    }
}
