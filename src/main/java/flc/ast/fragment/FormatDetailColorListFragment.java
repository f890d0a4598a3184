/*
 * Shows a four-column color palette for one AvatarColorType. The list is a none entry, then the
 * type's colors from AvatarConst, then a picker entry. A tap moves the adapter's selection and
 * then either opens a ColorPicker or forwards the item's color. Both routes end in onSelColor,
 * which calls setColor on the host only when the host is a FormatDetailActivity.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.colorpicker.lib.ColorPicker;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.FormatDetailActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.AvatarColorAdapter;

import app.layout.binding.FragmentCamPartListBinding;

import stark.common.basic.base.BaseNoModelFragment;

public class FormatDetailColorListFragment extends BaseNoModelFragment<FragmentCamPartListBinding> {

    /**
     * Read from the arguments in initView and sent along with every color passed to the host
     * activity.
     */
    private AvatarColorType mColorType;
    private AvatarColorAdapter mAdapter;

    /**
     * Created lazily on the first picker tap and reused after that, so its listener is set only
     * once.
     */
    private ColorPicker mColorPicker;

    @Override
    public int onCreate() {
        return R.layout.fragment_format_detail_color_list;
    }

    @Override
    public void initView() {
        mColorType = (AvatarColorType) getArguments().getSerializable("colorType");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AvatarColorAdapter(4);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNewInstance(getColorBeans(mColorType));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The grid is redrawn only when the selection changes; tapping the same cell again skips
        // notifyDataSetChanged.
        if (mAdapter.selectedPosition != position) {
            mAdapter.selectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }
        // The picker cell is recognised by its image id rather than its position, so this works
        // however many colors the type has.
        if (mAdapter.getItem(position).imgId == R.drawable.ic_cam_color_pick) {
            showColorPicker();
        } else {
            // The none entry also reaches this branch and forwards whatever color its bean holds,
            // since only imgId was set on it.
            onSelColor(mAdapter.getItem(position).color);
        }
    }

    /**
     * For example, if AvatarConst returns three colors, the list has five entries: none at 0, the
     * colors at 1 to 3, and the picker at 4.
     */
    private List<AvatarColorBean> getColorBeans(AvatarColorType type) {
        List<AvatarColorBean> list = new ArrayList<>();
        AvatarColorBean none = new AvatarColorBean();
        none.imgId = R.drawable.ic_cam_none;
        list.add(none);
        for (Integer color : AvatarConst.getColorsByType(type)) {
            AvatarColorBean bean = new AvatarColorBean();
            bean.color = color;
            list.add(bean);
        }
        AvatarColorBean pick = new AvatarColorBean();
        pick.imgId = R.drawable.ic_cam_color_pick;
        list.add(pick);
        return list;
    }

    /**
     * initView reads mColorType from the arguments, so instances must be created through this method.
     */
    public static FormatDetailColorListFragment newInstance(AvatarColorType colorType) {
        FormatDetailColorListFragment fragment = new FormatDetailColorListFragment();
        Bundle args = new Bundle();
        args.putSerializable("colorType", colorType);
        fragment.setArguments(args);
        return fragment;
    }

    private void onSelColor(int color) {
        // The instanceof check turns selection into a no-op when the host is another activity or
        // getActivity returns null.
        if (getActivity() instanceof FormatDetailActivity) {
            ((FormatDetailActivity) getActivity()).setColor(mColorType, color);
        }
    }

    public void showColorPicker() {
        if (mColorPicker == null) {
            mColorPicker = new ColorPicker(getContext());
            mColorPicker.setListener(this::onColorPicked);
        }
        mColorPicker.show();
    }

    /**
     * Picked colors take the same path as preset ones, while selectedPosition stays on the picker
     * cell.
     */
    private void onColorPicked(int color) {
        onSelColor(color);
    }
}
