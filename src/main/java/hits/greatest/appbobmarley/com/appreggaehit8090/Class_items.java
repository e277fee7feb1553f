package hits.greatest.appbobmarley.com.appreggaehit8090;

/**
 * Immutable song entry. app_page is returned by getDataLocation.
 */
public class Class_items {


        private final String id;
        private final String name;
        private final String app_page;

        public Class_items( String id, String name, String app_page) {
            this.id = id;
            this.name = name;
            this.app_page = app_page;

        }

        public String getIds() {
            return id;
        }



        public String getName() {
            return name;
        }

        public String getDataLocation() {
            return app_page;
        }

    }
