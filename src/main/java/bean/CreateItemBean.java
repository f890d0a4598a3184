package bean;

/**
 * One picture of the drawing page's grid: the thumbnail it shows and the picture the drawing
 * screen opens with.
 */
public class CreateItemBean {
    public int thumbnail;
    public int paintPhoto;

    public CreateItemBean(int thumbnail, int paintPhoto) {
        this.thumbnail = thumbnail;
        this.paintPhoto = paintPhoto;
    }
}
