package com.example.milistaya;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int dark_green = 2131034175;
        public static int light_green = 2131034224;
        public static int primary_green = 2131034883;
        public static int purple_200 = 2131034890;
        public static int purple_500 = 2131034891;
        public static int purple_700 = 2131034892;
        public static int splash_background = 2131034899;
        public static int teal_200 = 2131034906;
        public static int teal_700 = 2131034907;
        public static int white = 2131034912;

        private color() {
        }
    }

    public static final class drawable {
        public static int adduser = 2131165304;
        public static int adelante = 2131165305;
        public static int atras = 2131165306;
        public static int burritos = 2131165317;
        public static int comment = 2131165318;
        public static int enviar = 2131165343;
        public static int hogar = 2131165346;
        public static int hogar1 = 2131165347;
        public static int ic_launcher_background = 2131165358;
        public static int ic_launcher_foreground = 2131165359;
        public static int ic_recipe_placeholder = 2131165370;
        public static int lista = 2131165373;
        public static int lista1 = 2131165374;
        public static int logo = 2131165375;
        public static int man = 2131165387;
        public static int manager = 2131165388;
        public static int milistalogin = 2131165399;
        public static int papa = 2131165451;
        public static int pasteel = 2131165452;
        public static int pause = 2131165453;
        public static int play = 2131165454;
        public static int profile = 2131165455;
        public static int sopa = 2131165456;
        public static int sopa1 = 2131165457;
        public static int spaguetti = 2131165458;
        public static int splash_background = 2131165459;
        public static int users = 2131165463;
        public static int usuario = 2131165464;
        public static int usuario1 = 2131165465;
        public static int volume = 2131165466;
        public static int woman = 2131165467;

        private drawable() {
        }
    }

    public static final class font {
        public static int nunito_bold = 2131230720;
        public static int nunito_regular = 2131230721;
        public static int nunito_semibold = 2131230722;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820574;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820596;
        public static int default_web_client_id = 2131820618;
        public static int gcm_defaultSenderId = 2131820628;
        public static int google_api_key = 2131820629;
        public static int google_app_id = 2131820630;
        public static int google_crash_reporting_api_key = 2131820631;
        public static int google_storage_bucket = 2131820632;
        public static int project_id = 2131820802;
        public static int title_activity_casa = 2131820820;
        public static int title_activity_formulario_usuario = 2131820821;
        public static int title_activity_recetas_utils = 2131820822;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MiListaYa = 2131886714;
        public static int Theme_MiListaYa_Splash = 2131886715;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
