package br.com.talrezo.ppconecta;

public final class R {

    private R(){}

    public static final class string {
        /**
         * The string resource "@string/app_name".
         */
        public static final int app_name = 2132017325;
        private string() {
        }
    }
}
