/*
 * Shared cache of images and media players loaded from classpath resources and keyed by path. Each
 * getter asks findCached first, and loads and appends a value only on a miss; images are decoded
 * through a ScrambledInputStream, while players are built from the raw stream with a content type
 * the caller gives.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class ResourceCache {

    private ResourceCache() {
        cache = new Vector();
    }

    public static ResourceCache getInstance() {
        if(instance == null)
            instance = new ResourceCache();
        return instance;
    }

    /**
     * Returns the first entry's non-null value for this name, or null on a miss or when the cache
     * is empty.
     */
    private Object findCached(String s) {
        Object obj = null;
        for (int i = 0; i < cache.size(); i++) {
            NamedValue namedvalue = (NamedValue) cache.elementAt(i);
            if(namedvalue.getValueFor(s) != null) {
                obj = namedvalue.getValueFor(s);
                break;
            }
        }
        return obj;
    }

    public final Image getImage(String s, int i) {
        try {
            Image image = (Image) findCached(s);
            if(image == null) {
                InputStream resourceStream = getClass().getResourceAsStream(s);
                ScrambledInputStream scrambledinputstream = new ScrambledInputStream(resourceStream, 5);
                image = Image.createImage(scrambledinputstream);
                scrambledinputstream.close();
                // The image is added only after decoding succeeds, so a failed load is retried on
                // the next call.
                cache.addElement(new NamedValue(image, s));
            }
            return image;
        } catch (Throwable throwable) {
            // Any failure reaches the caller unchanged, without being declared.
            throw rethrowUnchecked(throwable);
        }
    }

    public final Player getPlayer(String s, String s1)
            throws IOException, MediaException {
        Player player = (Player) findCached(s);
        if(player == null) {
            InputStream inputstream = getClass().getResourceAsStream(s);
            player = Manager.createPlayer(inputstream, s1);
            // Later callers for this path get this same Player and share its state.
            cache.addElement(new NamedValue(player, s));
        }
        return player;
    }

    // rethrows the original exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final Vector cache;
    private static ResourceCache instance;
}
