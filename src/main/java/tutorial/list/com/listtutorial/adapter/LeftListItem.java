package tutorial.list.com.listtutorial.adapter;

/**
 * One entry of the contents list: its title, its HTML body and its image resource. An image of 0
 * means the item has no image of its own.
 */
public class LeftListItem {

    private final String title;
    private final String body;
    private final int image;

    public LeftListItem(String title, String body, int image) {
        this.title = title;
        this.body = body;
        this.image = image;
    }

    public LeftListItem(String title, String body) {
        this(title, body, 0);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "LeftListItem{title='" + title + "', body='" + body + "', image=" + image + "}";
    }
}
