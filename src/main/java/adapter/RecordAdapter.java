/*
 * Binds saved image files into item_record through a data-binding holder. Glide loads the picture
 * from the File, and the file's last-modified time is split into a date text and a time text, both
 * in the device's default locale and time zone.
 */
package adapter;

import androidx.annotation.NonNull;

import app.layout.binding.DateItemBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import czqf.hhhjj.hdios.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A saved image in the two-column record grids: the picture, its file name, and the date and time
 * it was written.
 */
public class RecordAdapter extends BaseQuickAdapter<File, BaseDataBindingHolder<DateItemBinding>> {

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DateItemBinding> holder, File item) {
        DateItemBinding binding = holder.getDataBinding();
        Glide.with(binding.imageView).load(item).into(binding.imageView);
        binding.nameText.setText(item.getName());
        // lastModified returns 0 for a missing or unreadable file, which formats as the epoch.
        Date date = new Date(item.lastModified());
        // yyyy-MM-dd prints a four-digit year and two-digit month and day; HH:mm on the next line
        // is a 24-hour clock, so 2 pm shows as 14:00.
        binding.dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
        binding.timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date));
    }
}
