package com.zenbevia.menu;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int c10=0x7f020000;
        public static final int c11=0x7f020001;
        public static final int c12=0x7f020002;
        public static final int c13=0x7f020003;
        public static final int c14=0x7f020004;
        public static final int c2=0x7f020005;
        public static final int c3=0x7f020006;
        public static final int c4=0x7f020007;
        public static final int c5=0x7f020008;
        public static final int c6=0x7f020009;
        public static final int c7=0x7f02000a;
        public static final int c8=0x7f02000b;
        public static final int c9=0x7f02000c;
        public static final int card_background=0x7f02000d;
        public static final int cbg=0x7f02000e;
        public static final int cbg2=0x7f02000f;
        public static final int club=0x7f020010;
        public static final int club2=0x7f020011;
        public static final int club3=0x7f020012;
        public static final int club5=0x7f020013;
        public static final int d10=0x7f020014;
        public static final int d11=0x7f020015;
        public static final int d12=0x7f020016;
        public static final int d13=0x7f020017;
        public static final int d14=0x7f020018;
        public static final int d2=0x7f020019;
        public static final int d3=0x7f02001a;
        public static final int d4=0x7f02001b;
        public static final int d5=0x7f02001c;
        public static final int d6=0x7f02001d;
        public static final int d7=0x7f02001e;
        public static final int d8=0x7f02001f;
        public static final int d9=0x7f020020;
        public static final int dimond=0x7f020021;
        public static final int dimond2=0x7f020022;
        public static final int dimond5=0x7f020023;
        public static final int dimond555=0x7f020024;
        public static final int flogo=0x7f020025;
        public static final int green=0x7f020026;
        public static final int h10=0x7f020027;
        public static final int h11=0x7f020028;
        public static final int h12=0x7f020029;
        public static final int h13=0x7f02002a;
        public static final int h14=0x7f02002b;
        public static final int h2=0x7f02002c;
        public static final int h3=0x7f02002d;
        public static final int h4=0x7f02002e;
        public static final int h5=0x7f02002f;
        public static final int h6=0x7f020030;
        public static final int h7=0x7f020031;
        public static final int h8=0x7f020032;
        public static final int h9=0x7f020033;
        public static final int heart=0x7f020034;
        public static final int heart2=0x7f020035;
        public static final int heart5=0x7f020036;
        public static final int ic_action_search=0x7f020037;
        public static final int ic_launcher=0x7f020038;
        public static final int icon=0x7f020039;
        public static final int king=0x7f02003a;
        public static final int logo=0x7f02003b;
        public static final int menuback=0x7f02003c;
        public static final int mylogo=0x7f02003d;
        public static final int mylogo2=0x7f02003e;
        public static final int paper=0x7f02003f;
        public static final int pencil=0x7f020040;
        public static final int play=0x7f020041;
        public static final int s10=0x7f020042;
        public static final int s11=0x7f020043;
        public static final int s12=0x7f020044;
        public static final int s13=0x7f020045;
        public static final int s14=0x7f020046;
        public static final int s2=0x7f020047;
        public static final int s3=0x7f020048;
        public static final int s4=0x7f020049;
        public static final int s5=0x7f02004a;
        public static final int s6=0x7f02004b;
        public static final int s7=0x7f02004c;
        public static final int s8=0x7f02004d;
        public static final int s9=0x7f02004e;
        public static final int sbg=0x7f02004f;
        public static final int sound=0x7f020050;
        public static final int sound2=0x7f020051;
        public static final int spadi=0x7f020052;
        public static final int spadi2=0x7f020053;
        public static final int spadi5=0x7f020054;
        public static final int table=0x7f020055;
        public static final int twoc=0x7f020056;
    }
    public static final class id {
        public static final int back=0x7f06000a;
        public static final int exit=0x7f060004;
        public static final int graphics=0x7f060008;
        public static final int linearLayout=0x7f060000;
        public static final int linearLayouttwo=0x7f060006;
        public static final int parent=0x7f060005;
        public static final int quick=0x7f060001;
        public static final int settings=0x7f060003;
        public static final int sound=0x7f060007;
        public static final int speed=0x7f060009;
        public static final int start=0x7f060002;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int scoretable=0x7f030001;
        public static final int settings=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class style {
        public static final int MenuFont=0x7f050000;
        public static final int SystemFont=0x7f050001;
    }
}
