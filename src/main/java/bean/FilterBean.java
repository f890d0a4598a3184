package bean;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * One row of the filter dialog: its name, the cameraview filter it applies and its preview image.
 */
public class FilterBean {

    public String name;
    public Filter filter;
    public int imgId;
    public boolean selected;

    public FilterBean(String name, Filter filter, int imgId, boolean selected) {
        this.name = name;
        this.filter = filter;
        this.imgId = imgId;
        this.selected = selected;
    }
}
