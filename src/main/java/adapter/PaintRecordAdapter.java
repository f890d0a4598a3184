/*
 * Binds saved image files into item_paint_record: Glide decodes each File into the image view, and
 * the text shows the file's name.
 */
package adapter;

import androidx.annotation.NonNull;

import app.layout.binding.MadeItemBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import czqf.hhhjj.hdios.R;

import java.io.File;

/**
 * A saved drawing in the three-column grid: the picture and its file name.
 */
public class PaintRecordAdapter extends BaseQuickAdapter<File, BaseDataBindingHolder<MadeItemBinding>> {

    public PaintRecordAdapter() {
        super(R.layout.item_paint_record);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<MadeItemBinding> holder, File item) {
        MadeItemBinding binding = holder.getDataBinding();
        // Glide is tied to the image view, so a load for a recycled view is replaced when the next
        // file is bound.
        Glide.with(binding.imageView).load(item).into(binding.imageView);
        // getName keeps the extension; for example, a file named a.png shows "a.png".
        binding.nameText.setText(item.getName());
    }
}
