package com.privobex.bluetooththermalpos;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int move_left_in_activity = 0x7f010027;
        public static int move_left_out_activity = 0x7f010028;
        public static int move_right_in_activity = 0x7f010029;
        public static int move_right_out_activity = 0x7f01002a;
        public static int shake = 0x7f01002e;

        private anim() {
        }
    }

    public static final class attr {
        public static int native_ad_layout = 0x7f03037d;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int black_blue = 0x7f050022;
        public static int colorBackground = 0x7f050035;
        public static int colorDivider = 0x7f050036;
        public static int colorTextPrimary = 0x7f050037;
        public static int colorTextSecondary = 0x7f050038;
        public static int green = 0x7f050072;
        public static int half_white = 0x7f050073;
        public static int orange = 0x7f0502e7;
        public static int purple_200 = 0x7f0502f0;
        public static int purple_500 = 0x7f0502f1;
        public static int purple_700 = 0x7f0502f2;
        public static int red = 0x7f0502f3;
        public static int support16 = 0x7f0502fa;
        public static int teal_200 = 0x7f050301;
        public static int teal_700 = 0x7f050302;
        public static int text_color = 0x7f050303;
        public static int white = 0x7f050306;

        private color() {
        }
    }

    public static final class drawable {
        public static int adbloack = 0x7f070078;
        public static int back_error_red = 0x7f07007d;
        public static int backgroundtabs = 0x7f07007e;
        public static int barcode = 0x7f07007f;
        public static int bicon1 = 0x7f070080;
        public static int bicon2 = 0x7f070081;
        public static int bicon3 = 0x7f070082;
        public static int bluetooth_connected = 0x7f070083;
        public static int bluetooth_disabled = 0x7f070084;
        public static int businessback = 0x7f07008d;
        public static int button1 = 0x7f07008e;
        public static int button2 = 0x7f07008f;
        public static int button_background = 0x7f070090;
        public static int buttonstyle = 0x7f070091;
        public static int check = 0x7f070092;
        public static int closeee = 0x7f070093;
        public static int editinput = 0x7f0700ac;
        public static int favvvv = 0x7f0700ad;
        public static int ic_arrow_forward = 0x7f0700b1;
        public static int ic_baseline_add_24 = 0x7f0700b2;
        public static int ic_baseline_arrow_back_24 = 0x7f0700b3;
        public static int ic_baseline_arrow_forward_ios_24 = 0x7f0700b4;
        public static int ic_baseline_auto_graph_24 = 0x7f0700b5;
        public static int ic_baseline_bar_chart_24 = 0x7f0700b6;
        public static int ic_baseline_book_24 = 0x7f0700b7;
        public static int ic_baseline_calendar_view_month_24 = 0x7f0700b8;
        public static int ic_baseline_calendar_view_week_24 = 0x7f0700b9;
        public static int ic_baseline_close_24 = 0x7f0700ba;
        public static int ic_baseline_delete_24 = 0x7f0700bb;
        public static int ic_baseline_edit_24 = 0x7f0700bc;
        public static int ic_baseline_menu_24 = 0x7f0700bd;
        public static int ic_baseline_more_vert_24 = 0x7f0700be;
        public static int ic_baseline_qr_code_scanner_24 = 0x7f0700bf;
        public static int ic_baseline_search_24 = 0x7f0700c0;
        public static int ic_baseline_settings_24 = 0x7f0700c1;
        public static int ic_baseline_view_carousel_24 = 0x7f0700c2;
        public static int ic_graph = 0x7f0700cc;
        public static int ic_launcher_background = 0x7f0700ce;
        public static int ic_launcher_foreground = 0x7f0700cf;
        public static int ic_pdf_document_svgrepo_com = 0x7f0700d7;
        public static int icon1 = 0x7f0700db;
        public static int icon2 = 0x7f0700dc;
        public static int icon3 = 0x7f0700dd;
        public static int icon4 = 0x7f0700de;
        public static int icon5 = 0x7f0700df;
        public static int invoice = 0x7f0700e0;
        public static int invoiceicon = 0x7f0700e1;
        public static int logo = 0x7f0700e2;
        public static int logo2 = 0x7f0700e3;
        public static int panelshape = 0x7f07012b;
        public static int printerbluetooth = 0x7f07012c;
        public static int printerthermal = 0x7f07012d;
        public static int printicon = 0x7f07012e;
        public static int product = 0x7f07012f;
        public static int qrcode = 0x7f070130;
        public static int shapestyle = 0x7f070131;
        public static int spinner_bg = 0x7f070132;
        public static int spinner_sla = 0x7f070133;
        public static int stock = 0x7f070134;
        public static int tabshape1 = 0x7f070135;
        public static int tabshape2 = 0x7f070136;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_view_container = 0x7f080049;
        public static int add = 0x7f08004a;
        public static int addblock = 0x7f08004b;
        public static int addcheck = 0x7f08004c;
        public static int addnew = 0x7f08004d;
        public static int adslayout = 0x7f080050;
        public static int adstxt = 0x7f080051;
        public static int adstxt2 = 0x7f080052;
        public static int adstxt3 = 0x7f080053;
        public static int adstxt4 = 0x7f080054;
        public static int adstxt5 = 0x7f080055;
        public static int all = 0x7f080058;
        public static int allinvoice = 0x7f08005a;
        public static int arrow1 = 0x7f080061;
        public static int back = 0x7f080069;
        public static int background = 0x7f08006a;
        public static int banner_container = 0x7f08006b;
        public static int barcode = 0x7f08006c;
        public static int barcode_text = 0x7f08006d;
        public static int best = 0x7f080072;
        public static int bluetooths = 0x7f080075;
        public static int body = 0x7f080076;
        public static int bottomAppBar = 0x7f080078;
        public static int bottomNavigationView = 0x7f080079;
        public static int bottomtotla = 0x7f08007a;
        public static int btn_add = 0x7f080084;
        public static int btn_brows_bus = 0x7f080085;
        public static int btn_cancel = 0x7f080086;
        public static int btn_delete = 0x7f080087;
        public static int btn_exit = 0x7f080088;
        public static int btn_items = 0x7f080089;
        public static int btn_ok = 0x7f08008a;
        public static int btn_print = 0x7f08008b;
        public static int btn_remove = 0x7f08008c;
        public static int btn_save = 0x7f08008d;
        public static int btn_tax = 0x7f08008e;
        public static int btn_terms = 0x7f08008f;
        public static int business = 0x7f080090;
        public static int businessinfo = 0x7f080091;
        public static int businesslist = 0x7f080092;
        public static int button_bluetooth = 0x7f080094;
        public static int button_tcp = 0x7f080095;
        public static int button_usb = 0x7f080096;
        public static int buttonlayout = 0x7f080097;
        public static int cancel = 0x7f08009a;
        public static int card = 0x7f08009c;
        public static int card1 = 0x7f08009d;
        public static int card2 = 0x7f08009e;
        public static int card3 = 0x7f08009f;
        public static int check = 0x7f0800a9;
        public static int checkbox = 0x7f0800aa;
        public static int chk_select = 0x7f0800ac;
        public static int click = 0x7f0800b0;
        public static int clickbarcode = 0x7f0800b1;
        public static int client = 0x7f0800b2;
        public static int clientname = 0x7f0800b3;
        public static int clientphone = 0x7f0800b4;
        public static int close = 0x7f0800b8;
        public static int closeb = 0x7f0800b9;
        public static int code = 0x7f0800bb;
        public static int cta = 0x7f0800cb;
        public static int currencysymbols = 0x7f0800cc;
        public static int currencysymbols2 = 0x7f0800cd;
        public static int cv_bus = 0x7f0800d2;
        public static int cv_buy_pro = 0x7f0800d3;
        public static int dailyamount = 0x7f0800d4;
        public static int dailytext = 0x7f0800d5;
        public static int data = 0x7f0800d7;
        public static int delete = 0x7f0800dd;
        public static int detail1 = 0x7f0800e5;
        public static int detail2 = 0x7f0800e6;
        public static int detail3 = 0x7f0800e7;
        public static int edit = 0x7f0800fe;
        public static int edittext_tcp_ip = 0x7f080100;
        public static int edittext_tcp_port = 0x7f080101;
        public static int edt_bill_add = 0x7f080102;
        public static int edt_bus_address = 0x7f080103;
        public static int edt_bus_name = 0x7f080104;
        public static int edt_bus_phone = 0x7f080105;
        public static int edt_busi_name = 0x7f080106;
        public static int edt_busi_web = 0x7f080107;
        public static int edt_client_name = 0x7f080108;
        public static int edt_client_phone = 0x7f080109;
        public static int edt_discount = 0x7f08010a;
        public static int edt_email = 0x7f08010b;
        public static int edt_item_name = 0x7f08010c;
        public static int edt_item_price = 0x7f08010d;
        public static int edt_item_quantity = 0x7f08010e;
        public static int edt_quantity = 0x7f08010f;
        public static int edt_rate = 0x7f080110;
        public static int edt_tax_name = 0x7f080111;
        public static int edt_term = 0x7f080112;
        public static int edt_termsc = 0x7f080113;
        public static int first = 0x7f080122;
        public static int flat = 0x7f080129;
        public static int framelayout = 0x7f08012e;
        public static int generatepdf = 0x7f080131;
        public static int genratepdf = 0x7f080132;
        public static int headerrow = 0x7f08013d;
        public static int heartlayout = 0x7f08013e;
        public static int icon = 0x7f080149;
        public static int icon1 = 0x7f08014a;
        public static int icon2 = 0x7f08014b;
        public static int icon3 = 0x7f08014c;
        public static int icon4 = 0x7f08014d;
        public static int icon5 = 0x7f08014e;
        public static int img_back = 0x7f080155;
        public static int img_barcode = 0x7f080156;
        public static int img_bluetooth = 0x7f080157;
        public static int img_close = 0x7f080158;
        public static int img_delete = 0x7f080159;
        public static int img_edit = 0x7f08015a;
        public static int img_go = 0x7f08015b;
        public static int img_gopro = 0x7f08015c;
        public static int img_logo = 0x7f08015d;
        public static int img_remove = 0x7f08015e;
        public static int img_remove_bus = 0x7f08015f;
        public static int imgsave = 0x7f080160;
        public static int inch2 = 0x7f080162;
        public static int inch3 = 0x7f080163;
        public static int info1 = 0x7f080167;
        public static int info2 = 0x7f080168;
        public static int inputlayout = 0x7f080169;
        public static int invoice = 0x7f08016b;
        public static int invoiceinfo = 0x7f08016c;
        public static int invoicelist = 0x7f08016d;
        public static int invoiceno = 0x7f08016e;
        public static int invoicereport = 0x7f08016f;
        public static int iplayout = 0x7f080171;
        public static int itemCard = 0x7f080173;
        public static int itemNative = 0x7f080174;
        public static int layout1 = 0x7f08017a;
        public static int layout2 = 0x7f08017b;
        public static int layout3 = 0x7f08017c;
        public static int layout4 = 0x7f08017d;
        public static int layout5 = 0x7f08017e;
        public static int liner = 0x7f080186;
        public static int ll_input = 0x7f080189;
        public static int ll_list = 0x7f08018a;
        public static int ll_main = 0x7f08018b;
        public static int lll_input = 0x7f08018c;
        public static int loadinganim = 0x7f08018d;
        public static int lotti_invoice = 0x7f08018e;
        public static int main = 0x7f080191;
        public static int media_view = 0x7f0801ab;
        public static int monthly = 0x7f0801b5;
        public static int monthlyamount = 0x7f0801b6;
        public static int monthlyinvoice = 0x7f0801b7;
        public static int monthlytext = 0x7f0801b8;
        public static int monthlytitle = 0x7f0801b9;
        public static int monthslayout = 0x7f0801ba;
        public static int more = 0x7f0801bb;
        public static int msg = 0x7f0801bd;
        public static int msg2 = 0x7f0801be;
        public static int msg3 = 0x7f0801bf;
        public static int msg4 = 0x7f0801c0;
        public static int msg5 = 0x7f0801c1;
        public static int name = 0x7f0801da;
        public static int native_ad_view = 0x7f0801db;
        public static int nofileanim = 0x7f0801e8;
        public static int nolayout = 0x7f0801e9;
        public static int open = 0x7f0801f4;
        public static int openCashBox = 0x7f0801f5;
        public static int optionlayout = 0x7f0801f6;
        public static int order = 0x7f0801f7;
        public static int path = 0x7f080203;
        public static int pdf = 0x7f080205;
        public static int percent = 0x7f080207;
        public static int permission = 0x7f080208;
        public static int phone = 0x7f080209;
        public static int price = 0x7f08020e;
        public static int price1 = 0x7f08020f;
        public static int price2 = 0x7f080210;
        public static int price3 = 0x7f080211;
        public static int primary = 0x7f080212;
        public static int print = 0x7f080213;
        public static int printer = 0x7f080214;
        public static int productlist = 0x7f080215;
        public static int products = 0x7f080216;
        public static int quantity = 0x7f080219;
        public static int rate = 0x7f08021b;
        public static int rating_bar = 0x7f08021c;
        public static int recyclerView = 0x7f080222;
        public static int recyclerView_c_items = 0x7f080223;
        public static int recyclerView_tax = 0x7f080224;
        public static int rename = 0x7f080225;
        public static int report = 0x7f080226;
        public static int rl_bus_info = 0x7f08022e;
        public static int rl_button = 0x7f08022f;
        public static int rl_clinet11 = 0x7f080230;
        public static int rl_feedback = 0x7f080231;
        public static int rl_moreapp = 0x7f080232;
        public static int rl_privacy = 0x7f080233;
        public static int rl_pro_ver = 0x7f080234;
        public static int rl_products = 0x7f080235;
        public static int rl_rate_us = 0x7f080236;
        public static int rl_share_app = 0x7f080237;
        public static int rl_symbols = 0x7f080238;
        public static int rl_tax = 0x7f080239;
        public static int rl_term = 0x7f08023a;
        public static int rl_toolbar = 0x7f08023b;
        public static int save = 0x7f08023e;
        public static int savebusiness = 0x7f080241;
        public static int saveproduct = 0x7f080242;
        public static int second = 0x7f080263;
        public static int secondary = 0x7f080264;
        public static int selection = 0x7f080267;
        public static int setting = 0x7f080269;
        public static int sheild = 0x7f08026c;
        public static int statistics = 0x7f08028d;
        public static int statisticsicon = 0x7f08028e;
        public static int stock = 0x7f08028f;
        public static int subcribe = 0x7f080292;
        public static int surface_view = 0x7f080296;
        public static int symbol = 0x7f080297;
        public static int t1 = 0x7f080298;
        public static int t2 = 0x7f080299;
        public static int tablayout = 0x7f08029b;
        public static int taxlist = 0x7f0802a9;
        public static int taxtreport = 0x7f0802aa;
        public static int taxvalue = 0x7f0802ab;
        public static int termlist = 0x7f0802ac;
        public static int third = 0x7f0802bd;
        public static int title = 0x7f0802bf;
        public static int title1 = 0x7f0802c0;
        public static int title2 = 0x7f0802c1;
        public static int title3 = 0x7f0802c2;
        public static int title4 = 0x7f0802c3;
        public static int title5 = 0x7f0802c4;
        public static int today = 0x7f0802c7;
        public static int todayinvoice = 0x7f0802c8;
        public static int todaylayout = 0x7f0802c9;
        public static int toolbar = 0x7f0802cb;
        public static int totalamount = 0x7f0802ce;
        public static int tt1 = 0x7f0802d8;
        public static int txt = 0x7f0802d9;
        public static int txt1 = 0x7f0802da;
        public static int txt2 = 0x7f0802db;
        public static int txt3 = 0x7f0802dc;
        public static int txtCurrency = 0x7f0802dd;
        public static int txt_add = 0x7f0802de;
        public static int txt_addItem = 0x7f0802df;
        public static int txt_add_bus = 0x7f0802e0;
        public static int txt_amount = 0x7f0802e1;
        public static int txt_app_version = 0x7f0802e2;
        public static int txt_barcode_id = 0x7f0802e3;
        public static int txt_bus = 0x7f0802e4;
        public static int txt_busi_name = 0x7f0802e5;
        public static int txt_c_name = 0x7f0802e6;
        public static int txt_content = 0x7f0802e7;
        public static int txt_create_date = 0x7f0802e8;
        public static int txt_currency = 0x7f0802e9;
        public static int txt_dis = 0x7f0802ea;
        public static int txt_discount = 0x7f0802eb;
        public static int txt_feed = 0x7f0802ec;
        public static int txt_inv_no = 0x7f0802ed;
        public static int txt_item_name = 0x7f0802ee;
        public static int txt_item_quantity_price = 0x7f0802ef;
        public static int txt_item_total = 0x7f0802f0;
        public static int txt_name_text = 0x7f0802f1;
        public static int txt_pho = 0x7f0802f2;
        public static int txt_selected = 0x7f0802f3;
        public static int txt_subto = 0x7f0802f4;
        public static int txt_subtotal = 0x7f0802f5;
        public static int txt_symbol_code = 0x7f0802f6;
        public static int txt_tax = 0x7f0802f7;
        public static int txt_terms = 0x7f0802f8;
        public static int txt_terms_condi = 0x7f0802f9;
        public static int txt_title = 0x7f0802fa;
        public static int txt_toolbar = 0x7f0802fb;
        public static int txt_tot = 0x7f0802fc;
        public static int txt_total = 0x7f0802fd;
        public static int txtinfo = 0x7f0802fe;
        public static int view = 0x7f080305;
        public static int weekamount = 0x7f08030e;
        public static int weeklayout = 0x7f08030f;
        public static int weekly = 0x7f080310;
        public static int weeklyinvoice = 0x7f080311;
        public static int weeklytitle = 0x7f080312;
        public static int weektext = 0x7f080313;
        public static int yearly = 0x7f08031e;
        public static int yearlytitle = 0x7f08031f;

        private id() {
        }
    }

    public static final class layout {
        public static int adaptercurrency = 0x7f0b001c;
        public static int addbusiness = 0x7f0b001d;
        public static int allinvoice = 0x7f0b001f;
        public static int allinvoiceadapter = 0x7f0b0020;
        public static int business = 0x7f0b0023;
        public static int businessadapter = 0x7f0b0024;
        public static int closedialog = 0x7f0b0025;
        public static int dialogaddclient = 0x7f0b0038;
        public static int dialogbarcode = 0x7f0b0039;
        public static int dialogcurrency = 0x7f0b003a;
        public static int dialogdelete = 0x7f0b003b;
        public static int dialogdownload = 0x7f0b003c;
        public static int dialogexit = 0x7f0b003d;
        public static int dialogpdfopen = 0x7f0b003e;
        public static int dialogproductupdate = 0x7f0b003f;
        public static int dialogtax = 0x7f0b0040;
        public static int dialogterm = 0x7f0b0041;
        public static int invoice = 0x7f0b0042;
        public static int invoiceitemadapter = 0x7f0b0043;
        public static int invoicemanagement = 0x7f0b0044;
        public static int invoicemanagementadapter = 0x7f0b0045;
        public static int invoicetaxadapter = 0x7f0b0046;
        public static int item_native = 0x7f0b0047;
        public static int item_native_ad = 0x7f0b0048;
        public static int main = 0x7f0b004e;
        public static int payment = 0x7f0b0083;
        public static int permission = 0x7f0b0084;
        public static int print = 0x7f0b0085;
        public static int product = 0x7f0b0086;
        public static int productadapter = 0x7f0b0087;
        public static int selectproduct = 0x7f0b008b;
        public static int setting = 0x7f0b008c;
        public static int showproduct = 0x7f0b008d;
        public static int spinner_dropdown_item = 0x7f0b008e;
        public static int spinner_item_selected = 0x7f0b008f;
        public static int splash = 0x7f0b0090;
        public static int statisticalreport = 0x7f0b0091;
        public static int statistics = 0x7f0b0092;
        public static int subscribedialog = 0x7f0b0093;
        public static int tax = 0x7f0b0095;
        public static int taxadapter = 0x7f0b0096;
        public static int taxmanagement = 0x7f0b0097;
        public static int taxmanagementadapter = 0x7f0b0098;
        public static int term = 0x7f0b0099;
        public static int termadapter = 0x7f0b009a;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0d0000;
        public static int option_menu = 0x7f0d0002;
        public static int option_menu1 = 0x7f0d0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int barcode = 0x7f100000;
        public static int deleting_black_blue = 0x7f100001;
        public static int invoiceraw = 0x7f100002;
        public static int loading = 0x7f100003;
        public static int nofile = 0x7f100004;
        public static int splash = 0x7f100005;

        private raw() {
        }
    }

    public static final class string {
        public static int admobbanner = 0x7f11001b;
        public static int admobfirst = 0x7f11001c;
        public static int admobintrestial = 0x7f11001d;
        public static int app_name = 0x7f11001f;
        public static int fbanner = 0x7f110050;
        public static int fintrestial = 0x7f110051;
        public static int nativeads = 0x7f1100c0;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_InvoiceMaker2 = 0x7f12021f;
        public static int Theme_PosSystem = 0x7f12026a;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] NativeAdTemplate = {0x7f03037d};
        public static int NativeAdTemplate_native_ad_layout = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;
        public static int network_security_config = 0x7f140005;
        public static int provider = 0x7f140006;
        public static int provider_paths = 0x7f140007;

        private xml() {
        }
    }
}
