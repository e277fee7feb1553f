/*
 * Holds one song's id, display name and data location exactly as passed to the constructor; the
 * list adapter labels rows with the name and passes all three to the player screen.
 */
package hits.greatest.appbobmarley.com.appreggaehit8090;

/**
 * Immutable song entry.
 */
public class Class_items {


        private final String id;
        private final String name;
        private final String data_location;

        public Class_items( String id, String name, String data_location) {
            this.id = id;
            this.name = name;
            this.data_location = data_location;

        }

        public String getId() {
            return id;
        }



        public String getName() {
            return name;
        }

        public String getDataLocation() {
            return data_location;
        }

    }
