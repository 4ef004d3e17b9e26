package com.peldalor.mafia;

public final class R {
    public static final class drawable {
        public static final int gc_overlay_spinner=0x7f02002c;
        public static final int rounded_corners=0x7f020054;
        public static final int spinner_1=0x7f020055;
        public static final int spinner_10=0x7f020056;
        public static final int spinner_11=0x7f020057;
        public static final int spinner_12=0x7f020058;
        public static final int spinner_2=0x7f020059;
        public static final int spinner_3=0x7f02005a;
        public static final int spinner_4=0x7f02005b;
        public static final int spinner_5=0x7f02005c;
        public static final int spinner_6=0x7f02005d;
        public static final int spinner_7=0x7f02005e;
        public static final int spinner_8=0x7f02005f;
        public static final int spinner_9=0x7f020060;
    }
    public static final class id {
        public static final int button1=0x7f080000;
        public static final int button2=0x7f080001;
        public static final int modal_overlay_container=0x7f080002;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int modal_overlay_container=0x7f030001;
    }
}
