// Stand-in for the Realm configuration (io.realm.RealmConfiguration): only the store name is kept,
// and it selects which in-memory store io.realm.i works on.
package io.realm;

public class m {
    static final String DEFAULT_NAME = "default.realm";

    final String name;

    m(String name) {
        this.name = name;
    }

    /**
     * Builder (RealmConfiguration.Builder): a(name) sets the store name, a() builds.
     */
    public static class a_2 {
        /**
         * Realm's Builder throws unless Realm.init ran first; this one needs none.
         */
        private String name = DEFAULT_NAME;

        public a_2 a(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public m a() {
            return new m(name);
        }
    }
}
