/*
 * Pools bitmaps by exact width, height and config. put and get both turn those three attributes
 * into a Key from KeyPool and use it to file or look up a bitmap in a GroupedLinkedMap, and
 * removeLast leaves the choice of what to evict to that map. Key equality covers all three
 * attributes, so a request matches only a bitmap of identical size and config. The string helpers
 * give requests and bitmaps the same "[WxH], config" text, so equal attributes print alike.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

public class AttributeStrategy implements BitmapPoolStrategy {
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> strategyMap = new GroupedLinkedMap<>();

    /**
     * Config is an enum, so it prints by name: width 100, height 50 and ARGB_8888 give "[100x50],
     * ARGB_8888".
     */
    public static String formatKey(int width, int height, Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String keyFor(Bitmap bitmap) {
        return formatKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String createKey(int width, int height, Config config) {
        return formatKey(width, height, config);
    }

    @Override
    public String getKey(Bitmap bitmap) {
        return keyFor(bitmap);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return ListUtils3.getBitmapByteSize(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The key comes from the bitmap's own attributes. A null config is stored as-is, and
        // hashCode maps it to 0.
        Key key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        strategyMap.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Config config) {
        // A key built from the requested attributes finds only a bitmap that equals it on width,
        // height and config.
        Key key = keyPool.get(width, height, config);
        return strategyMap.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return strategyMap.removeLast();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + strategyMap;
    }

    public static class KeyPool extends Pool2<Key> {
        public Key get(int width, int height, Config config) {
            // init overwrites all three fields, so a Key handed out again keeps nothing from its
            // earlier use.
            Key result = get();
            result.init(width, height, config);
            return result;
        }

        @Override
        public Key create() {
            return new Key(this);
        }
    }

    public static class Key implements Poolable {
        public final AttributeStrategy.KeyPool pool;
        public int width;
        public int height;
        public Config config;

        public Key(AttributeStrategy.KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void offer() {
            pool.offer(this);
        }

        public void init(int width, int height, Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof AttributeStrategy.Key) {
                AttributeStrategy.Key other = (AttributeStrategy.Key) o;
                // Config values are enum constants, so comparing them by reference is enough.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: width 2 and height 3 give 2*31+3 = 65, and the final hash is 65*31 plus the
            // config's hash.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return formatKey(width, height, config);
        }
    }
}
