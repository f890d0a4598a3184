package media;

/**
 * One image or video on the device, as a picker lists it: its content uri as a string and whether
 * the user checked it.
 */
public class MediaBean {

    private final String uri;
    private boolean checked;

    public MediaBean(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
