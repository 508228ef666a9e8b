/*
 * Gives each emoji_ field name its own int so callers can name an emoji raw resource by a Java
 * identifier instead of a literal number. The 451 fields are declared in character-by-character
 * order of their names, not numeric order of their suffixes. Their values rise by exactly one per
 * field, from 0x7f140c99 on the first to 0x7f140e5b on the last (0xe5b - 0xc99 = 450, plus one),
 * so no two fields share a value. No code in the class reads or writes them. Callers read the
 * static ints directly, and because none is final, none is a compile-time constant: each read goes
 * through the field at run time, and the first one triggers class initialization.
 */
package com.atlassian.mobilekit.module.emoji.bundle;

// Static integer resource identifiers for the emoji raw resources.
public final class R$raw {
    /**
     * This field holds the lowest value. Any later field equals this value plus its position in
     * the list, counting this field as position zero. For example, emoji_2099763131 is fifth, so
     * its value is 0x7f140c99 + 4 = 0x7f140c9d.
     */
    public static int emoji_2099763127 = 0x7f140c99;
    public static int emoji_2099763128 = 0x7f140c9a;
    public static int emoji_2099763129 = 0x7f140c9b;
    public static int emoji_2099763130 = 0x7f140c9c;
    public static int emoji_2099763131 = 0x7f140c9d;
    /**
     * The suffix jumps from 2099763131 to 2100538059, but the value still steps only from
     * 0x7f140c9d to 0x7f140c9e. Values follow declaration position, not the size of the gap
     * between suffixes.
     */
    public static int emoji_2100538059 = 0x7f140c9e;
    public static int emoji_2101789916 = 0x7f140c9f;
    public static int emoji_2107381857 = 0x7f140ca0;
    public static int emoji_2107381858 = 0x7f140ca1;
    public static int emoji_2107381859 = 0x7f140ca2;
    public static int emoji_2107381860 = 0x7f140ca3;
    public static int emoji_2107381861 = 0x7f140ca4;
    /**
     * This shorter name sorts after emoji_2107381861 because the fourth suffix characters compare
     * as '0' before '1' ("2107" against "2110"), whatever the digit count. So it takes the next
     * value, 0x7f140ca5.
     */
    public static int emoji_211085136 = 0x7f140ca5;
    public static int emoji_2114753654 = 0x7f140ca6;
    /**
     * Five consecutive suffixes, 211928141 to 211928145, map to five consecutive values,
     * 0x7f140ca7 to 0x7f140cab. This holds only because no other name sorts between them.
     */
    public static int emoji_211928141 = 0x7f140ca7;
    public static int emoji_211928142 = 0x7f140ca8;
    public static int emoji_211928143 = 0x7f140ca9;
    public static int emoji_211928144 = 0x7f140caa;
    public static int emoji_211928145 = 0x7f140cab;
    public static int emoji_2122299220 = 0x7f140cac;
    public static int emoji_2123915218 = 0x7f140cad;
    public static int emoji_2126239674 = 0x7f140cae;
    public static int emoji_2130419067 = 0x7f140caf;
    public static int emoji_2133217541 = 0x7f140cb0;
    /**
     * The suffix drops from ten digits to nine here, yet the order stays lexical: "2133…" comes
     * before "2248…" at the second character, '1' before '2'.
     */
    public static int emoji_224854603 = 0x7f140cb1;
    public static int emoji_238237345 = 0x7f140cb2;
    public static int emoji_238929439 = 0x7f140cb3;
    /**
     * This eight-digit suffix sits between 238929439 and 243009858 because "2428" sorts after
     * "2389" and before "2430". Its numeric size, about 24 million, does not affect where it
     * falls.
     */
    public static int emoji_24280472 = 0x7f140cb4;
    public static int emoji_243009858 = 0x7f140cb5;
    public static int emoji_243135190 = 0x7f140cb6;
    public static int emoji_244125168 = 0x7f140cb7;
    public static int emoji_244125169 = 0x7f140cb8;
    public static int emoji_244125170 = 0x7f140cb9;
    public static int emoji_244125171 = 0x7f140cba;
    public static int emoji_244125172 = 0x7f140cbb;
    public static int emoji_247851267 = 0x7f140cbc;
    public static int emoji_252312181 = 0x7f140cbd;
    public static int emoji_258455346 = 0x7f140cbe;
    public static int emoji_263068639 = 0x7f140cbf;
    public static int emoji_268343438 = 0x7f140cc0;
    public static int emoji_274626647 = 0x7f140cc1;
    public static int emoji_274626648 = 0x7f140cc2;
    public static int emoji_274626649 = 0x7f140cc3;
    public static int emoji_274626650 = 0x7f140cc4;
    public static int emoji_276322195 = 0x7f140cc5;
    public static int emoji_276322196 = 0x7f140cc6;
    public static int emoji_276322197 = 0x7f140cc7;
    public static int emoji_276322198 = 0x7f140cc8;
    public static int emoji_276322199 = 0x7f140cc9;
    public static int emoji_283520185 = 0x7f140cca;
    /**
     * emoji_28846264 follows emoji_283520185 because "288" sorts after "283", so it takes
     * 0x7f140ccb right after 0x7f140cca.
     */
    public static int emoji_28846264 = 0x7f140ccb;
    public static int emoji_28846265 = 0x7f140ccc;
    public static int emoji_28846266 = 0x7f140ccd;
    public static int emoji_28846267 = 0x7f140cce;
    public static int emoji_28846268 = 0x7f140ccf;
    public static int emoji_290085196 = 0x7f140cd0;
    public static int emoji_290085197 = 0x7f140cd1;
    public static int emoji_290085198 = 0x7f140cd2;
    public static int emoji_290085199 = 0x7f140cd3;
    public static int emoji_290085200 = 0x7f140cd4;
    public static int emoji_296187741 = 0x7f140cd5;
    public static int emoji_300177468 = 0x7f140cd6;
    public static int emoji_300177469 = 0x7f140cd7;
    public static int emoji_300177470 = 0x7f140cd8;
    public static int emoji_300177471 = 0x7f140cd9;
    public static int emoji_300177472 = 0x7f140cda;
    public static int emoji_300268160 = 0x7f140cdb;
    public static int emoji_300393492 = 0x7f140cdc;
    public static int emoji_301749266 = 0x7f140cdd;
    public static int emoji_305109569 = 0x7f140cde;
    public static int emoji_306993613 = 0x7f140cdf;
    public static int emoji_309294206 = 0x7f140ce0;
    public static int emoji_309570483 = 0x7f140ce1;
    public static int emoji_314015970 = 0x7f140ce2;
    /**
     * emoji_31654261 lands between 314015970 and 322937798 by comparing "316" with "314" and
     * "322". It therefore holds 0x7f140ce3.
     */
    public static int emoji_31654261 = 0x7f140ce3;
    public static int emoji_322937798 = 0x7f140ce4;
    public static int emoji_323266993 = 0x7f140ce5;
    public static int emoji_33457463 = 0x7f140ce6;
    public static int emoji_335622764 = 0x7f140ce7;
    public static int emoji_337923357 = 0x7f140ce8;
    public static int emoji_340778487 = 0x7f140ce9;
    public static int emoji_340966323 = 0x7f140cea;
    public static int emoji_340966324 = 0x7f140ceb;
    public static int emoji_340966325 = 0x7f140cec;
    public static int emoji_340966326 = 0x7f140ced;
    public static int emoji_340966327 = 0x7f140cee;
    /**
     * The run 34259498 to 34259502 follows 340966327 because "342" sorts after "340". The value
     * climbs one per field, from 0x7f140cef to 0x7f140cf3, across the rollover from …499 to …500.
     */
    public static int emoji_34259498 = 0x7f140cef;
    public static int emoji_34259499 = 0x7f140cf0;
    public static int emoji_34259500 = 0x7f140cf1;
    public static int emoji_34259501 = 0x7f140cf2;
    public static int emoji_34259502 = 0x7f140cf3;
    public static int emoji_355413086 = 0x7f140cf4;
    public static int emoji_355668039 = 0x7f140cf5;
    public static int emoji_359007568 = 0x7f140cf6;
    public static int emoji_362228116 = 0x7f140cf7;
    public static int emoji_362228117 = 0x7f140cf8;
    public static int emoji_362228118 = 0x7f140cf9;
    public static int emoji_362228119 = 0x7f140cfa;
    public static int emoji_362228120 = 0x7f140cfb;
    public static int emoji_364251915 = 0x7f140cfc;
    public static int emoji_371274272 = 0x7f140cfd;
    public static int emoji_377538388 = 0x7f140cfe;
    public static int emoji_380196100 = 0x7f140cff;
    /**
     * Values cross from 0x7f140cff to 0x7f140d00 here. The step is still one, so the contiguous
     * range continues unbroken across the byte boundary.
     */
    public static int emoji_380525295 = 0x7f140d00;
    public static int emoji_382966684 = 0x7f140d01;
    public static int emoji_384042237 = 0x7f140d02;
    public static int emoji_386451019 = 0x7f140d03;
    public static int emoji_386676277 = 0x7f140d04;
    public static int emoji_386676278 = 0x7f140d05;
    public static int emoji_386676279 = 0x7f140d06;
    public static int emoji_386676280 = 0x7f140d07;
    public static int emoji_386676281 = 0x7f140d08;
    public static int emoji_386840711 = 0x7f140d09;
    public static int emoji_387874965 = 0x7f140d0a;
    public static int emoji_387926647 = 0x7f140d0b;
    public static int emoji_387926648 = 0x7f140d0c;
    public static int emoji_387926649 = 0x7f140d0d;
    public static int emoji_387926650 = 0x7f140d0e;
    public static int emoji_387926651 = 0x7f140d0f;
    public static int emoji_392881066 = 0x7f140d10;
    public static int emoji_393718370 = 0x7f140d11;
    public static int emoji_395753342 = 0x7f140d12;
    public static int emoji_399833761 = 0x7f140d13;
    public static int emoji_412926341 = 0x7f140d14;
    public static int emoji_419123378 = 0x7f140d15;
    public static int emoji_419123379 = 0x7f140d16;
    public static int emoji_419123380 = 0x7f140d17;
    public static int emoji_419123381 = 0x7f140d18;
    public static int emoji_419123382 = 0x7f140d19;
    public static int emoji_421510217 = 0x7f140d1a;
    public static int emoji_432636305 = 0x7f140d1b;
    public static int emoji_432636306 = 0x7f140d1c;
    public static int emoji_432636307 = 0x7f140d1d;
    public static int emoji_432636308 = 0x7f140d1e;
    public static int emoji_432636309 = 0x7f140d1f;
    public static int emoji_434796690 = 0x7f140d20;
    public static int emoji_438861682 = 0x7f140d21;
    public static int emoji_440224986 = 0x7f140d22;
    public static int emoji_441978355 = 0x7f140d23;
    public static int emoji_441978356 = 0x7f140d24;
    public static int emoji_441978357 = 0x7f140d25;
    public static int emoji_441978358 = 0x7f140d26;
    public static int emoji_441978359 = 0x7f140d27;
    public static int emoji_443709321 = 0x7f140d28;
    public static int emoji_444099013 = 0x7f140d29;
    public static int emoji_450139368 = 0x7f140d2a;
    public static int emoji_453011644 = 0x7f140d2b;
    public static int emoji_457092063 = 0x7f140d2c;
    public static int emoji_457784157 = 0x7f140d2d;
    /**
     * These three suffixes, 46023832, 46023881 and 46023908, are not consecutive numbers, yet they
     * hold consecutive values 0x7f140d2e to 0x7f140d30. Only their relative order matters.
     */
    public static int emoji_46023832 = 0x7f140d2e;
    public static int emoji_46023881 = 0x7f140d2f;
    public static int emoji_46023908 = 0x7f140d30;
    public static int emoji_461864576 = 0x7f140d31;
    public static int emoji_461912825 = 0x7f140d32;
    public static int emoji_461912826 = 0x7f140d33;
    public static int emoji_461912827 = 0x7f140d34;
    public static int emoji_461912828 = 0x7f140d35;
    public static int emoji_461912829 = 0x7f140d36;
    public static int emoji_478768519 = 0x7f140d37;
    public static int emoji_483517432 = 0x7f140d38;
    public static int emoji_483517433 = 0x7f140d39;
    public static int emoji_483517434 = 0x7f140d3a;
    public static int emoji_483517435 = 0x7f140d3b;
    public static int emoji_483517436 = 0x7f140d3c;
    public static int emoji_484930136 = 0x7f140d3d;
    /**
     * Suffixes starting "4875" and "4876" sort after 484930136 ("4849"). That places this cluster
     * of eighteen names at 0x7f140d3e through 0x7f140d4f.
     */
    public static int emoji_48757513 = 0x7f140d3e;
    public static int emoji_48757514 = 0x7f140d3f;
    public static int emoji_48757542 = 0x7f140d40;
    public static int emoji_48757562 = 0x7f140d41;
    public static int emoji_48757563 = 0x7f140d42;
    public static int emoji_48757564 = 0x7f140d43;
    public static int emoji_48757565 = 0x7f140d44;
    public static int emoji_48761717 = 0x7f140d45;
    public static int emoji_48761750 = 0x7f140d46;
    public static int emoji_48762319 = 0x7f140d47;
    public static int emoji_48762320 = 0x7f140d48;
    public static int emoji_48762846 = 0x7f140d49;
    public static int emoji_48762890 = 0x7f140d4a;
    public static int emoji_48763186 = 0x7f140d4b;
    public static int emoji_48763188 = 0x7f140d4c;
    public static int emoji_48763354 = 0x7f140d4d;
    public static int emoji_48763358 = 0x7f140d4e;
    public static int emoji_48763727 = 0x7f140d4f;
    public static int emoji_48763728 = 0x7f140d50;
    public static int emoji_48764599 = 0x7f140d51;
    public static int emoji_48764613 = 0x7f140d52;
    public static int emoji_48764661 = 0x7f140d53;
    public static int emoji_48764735 = 0x7f140d54;
    /**
     * emoji_4903200 has a seven-digit suffix and still sorts after emoji_48764735, since "49"
     * comes after "48". It receives 0x7f140d55.
     */
    public static int emoji_4903200 = 0x7f140d55;
    public static int emoji_4903201 = 0x7f140d56;
    public static int emoji_49331254 = 0x7f140d57;
    public static int emoji_49488720 = 0x7f140d58;
    public static int emoji_496119984 = 0x7f140d59;
    public static int emoji_497530507 = 0x7f140d5a;
    public static int emoji_497530508 = 0x7f140d5b;
    public static int emoji_497530509 = 0x7f140d5c;
    public static int emoji_497530510 = 0x7f140d5d;
    public static int emoji_497530511 = 0x7f140d5e;
    public static int emoji_502764595 = 0x7f140d5f;
    public static int emoji_507180861 = 0x7f140d60;
    public static int emoji_507180862 = 0x7f140d61;
    public static int emoji_507180863 = 0x7f140d62;
    public static int emoji_507180864 = 0x7f140d63;
    public static int emoji_507180865 = 0x7f140d64;
    public static int emoji_507397670 = 0x7f140d65;
    public static int emoji_511677226 = 0x7f140d66;
    public static int emoji_51236876 = 0x7f140d67;
    /**
     * Suffix 51236877 does not appear, so emoji_51236878 follows emoji_51236876 directly. Its
     * value is 0x7f140d68, one above 0x7f140d67, with no value left unused for the skipped number.
     */
    public static int emoji_51236878 = 0x7f140d68;
    public static int emoji_51236879 = 0x7f140d69;
    public static int emoji_51236880 = 0x7f140d6a;
    public static int emoji_515042459 = 0x7f140d6b;
    public static int emoji_519122878 = 0x7f140d6c;
    public static int emoji_525892821 = 0x7f140d6d;
    public static int emoji_534814649 = 0x7f140d6e;
    public static int emoji_536026821 = 0x7f140d6f;
    public static int emoji_540069880 = 0x7f140d70;
    public static int emoji_540069881 = 0x7f140d71;
    public static int emoji_540069882 = 0x7f140d72;
    public static int emoji_540069883 = 0x7f140d73;
    public static int emoji_540069884 = 0x7f140d74;
    public static int emoji_542188438 = 0x7f140d75;
    public static int emoji_543991640 = 0x7f140d76;
    public static int emoji_551834211 = 0x7f140d77;
    public static int emoji_551834212 = 0x7f140d78;
    /**
     * Here the suffix skips from 551834212 to 551834214, and the value moves only from 0x7f140d78
     * to 0x7f140d79.
     */
    public static int emoji_551834214 = 0x7f140d79;
    public static int emoji_551834215 = 0x7f140d7a;
    /**
     * After 551834215 the suffix jumps to 551834242. The value still advances by one, to
     * 0x7f140d7b.
     */
    public static int emoji_551834242 = 0x7f140d7b;
    public static int emoji_551834243 = 0x7f140d7c;
    public static int emoji_551834244 = 0x7f140d7d;
    public static int emoji_551834245 = 0x7f140d7e;
    public static int emoji_551834246 = 0x7f140d7f;
    public static int emoji_551834247 = 0x7f140d80;
    public static int emoji_551834256 = 0x7f140d81;
    public static int emoji_551834257 = 0x7f140d82;
    public static int emoji_551834258 = 0x7f140d83;
    public static int emoji_551834259 = 0x7f140d84;
    public static int emoji_551834261 = 0x7f140d85;
    public static int emoji_551834262 = 0x7f140d86;
    public static int emoji_551834263 = 0x7f140d87;
    public static int emoji_551834264 = 0x7f140d88;
    public static int emoji_551834287 = 0x7f140d89;
    public static int emoji_551834289 = 0x7f140d8a;
    public static int emoji_551834290 = 0x7f140d8b;
    public static int emoji_554993939 = 0x7f140d8c;
    public static int emoji_554993940 = 0x7f140d8d;
    public static int emoji_554993941 = 0x7f140d8e;
    public static int emoji_554993942 = 0x7f140d8f;
    public static int emoji_554993943 = 0x7f140d90;
    public static int emoji_556285614 = 0x7f140d91;
    public static int emoji_556285615 = 0x7f140d92;
    public static int emoji_560022897 = 0x7f140d93;
    public static int emoji_564655972 = 0x7f140d94;
    public static int emoji_566918737 = 0x7f140d95;
    public static int emoji_568935528 = 0x7f140d96;
    public static int emoji_570405971 = 0x7f140d97;
    public static int emoji_570405972 = 0x7f140d98;
    public static int emoji_570405974 = 0x7f140d99;
    public static int emoji_570405975 = 0x7f140d9a;
    public static int emoji_575199644 = 0x7f140d9b;
    public static int emoji_579567419 = 0x7f140d9c;
    public static int emoji_579567420 = 0x7f140d9d;
    public static int emoji_579567421 = 0x7f140d9e;
    public static int emoji_579567422 = 0x7f140d9f;
    public static int emoji_579567423 = 0x7f140da0;
    public static int emoji_583151123 = 0x7f140da1;
    /**
     * emoji_58401351 falls between 583151123 and 584031239 because "58401" sorts before "58403".
     * It holds 0x7f140da2.
     */
    public static int emoji_58401351 = 0x7f140da2;
    public static int emoji_584031239 = 0x7f140da3;
    public static int emoji_584031241 = 0x7f140da4;
    public static int emoji_584031271 = 0x7f140da5;
    public static int emoji_584031272 = 0x7f140da6;
    public static int emoji_584031273 = 0x7f140da7;
    public static int emoji_584031274 = 0x7f140da8;
    public static int emoji_584031283 = 0x7f140da9;
    public static int emoji_584031284 = 0x7f140daa;
    public static int emoji_584031285 = 0x7f140dab;
    public static int emoji_584031289 = 0x7f140dac;
    public static int emoji_584031290 = 0x7f140dad;
    public static int emoji_584031291 = 0x7f140dae;
    public static int emoji_584031292 = 0x7f140daf;
    public static int emoji_584031317 = 0x7f140db0;
    public static int emoji_592072951 = 0x7f140db1;
    public static int emoji_598717562 = 0x7f140db2;
    public static int emoji_601249942 = 0x7f140db3;
    public static int emoji_603178476 = 0x7f140db4;
    public static int emoji_604463934 = 0x7f140db5;
    public static int emoji_604463935 = 0x7f140db6;
    public static int emoji_604463936 = 0x7f140db7;
    public static int emoji_604463937 = 0x7f140db8;
    public static int emoji_604463938 = 0x7f140db9;
    public static int emoji_605695429 = 0x7f140dba;
    public static int emoji_607639390 = 0x7f140dbb;
    public static int emoji_632457946 = 0x7f140dbc;
    public static int emoji_645361671 = 0x7f140dbd;
    /**
     * emoji_64665467 follows emoji_645361671 because "646" sorts after "645". This places the
     * eight-digit suffix among nine-digit ones at 0x7f140dbe.
     */
    public static int emoji_64665467 = 0x7f140dbe;
    public static int emoji_651808622 = 0x7f140dbf;
    public static int emoji_655975864 = 0x7f140dc0;
    public static int emoji_660436778 = 0x7f140dc1;
    public static int emoji_662171761 = 0x7f140dc2;
    public static int emoji_662953731 = 0x7f140dc3;
    public static int emoji_662963192 = 0x7f140dc4;
    public static int emoji_662963193 = 0x7f140dc5;
    public static int emoji_662963194 = 0x7f140dc6;
    public static int emoji_662963195 = 0x7f140dc7;
    public static int emoji_662963196 = 0x7f140dc8;
    /**
     * The run 66456525 to 66456529 comes after 662963196 because "664" sorts after "662". It takes
     * the five values 0x7f140dc9 to 0x7f140dcd.
     */
    public static int emoji_66456525 = 0x7f140dc9;
    public static int emoji_66456526 = 0x7f140dca;
    public static int emoji_66456527 = 0x7f140dcb;
    public static int emoji_66456528 = 0x7f140dcc;
    public static int emoji_66456529 = 0x7f140dcd;
    public static int emoji_664897692 = 0x7f140dce;
    public static int emoji_678130478 = 0x7f140dcf;
    public static int emoji_680437773 = 0x7f140dd0;
    public static int emoji_685368334 = 0x7f140dd1;
    public static int emoji_691462891 = 0x7f140dd2;
    public static int emoji_691462892 = 0x7f140dd3;
    public static int emoji_691462893 = 0x7f140dd4;
    public static int emoji_691462894 = 0x7f140dd5;
    public static int emoji_691462895 = 0x7f140dd6;
    public static int emoji_697545048 = 0x7f140dd7;
    public static int emoji_697545049 = 0x7f140dd8;
    public static int emoji_697545050 = 0x7f140dd9;
    public static int emoji_697545051 = 0x7f140dda;
    public static int emoji_697545052 = 0x7f140ddb;
    public static int emoji_702619973 = 0x7f140ddc;
    public static int emoji_703975522 = 0x7f140ddd;
    public static int emoji_703975523 = 0x7f140dde;
    public static int emoji_703975524 = 0x7f140ddf;
    public static int emoji_703975525 = 0x7f140de0;
    public static int emoji_703975526 = 0x7f140de1;
    public static int emoji_713559733 = 0x7f140de2;
    public static int emoji_713559734 = 0x7f140de3;
    public static int emoji_713559735 = 0x7f140de4;
    public static int emoji_713559736 = 0x7f140de5;
    public static int emoji_713559737 = 0x7f140de6;
    /**
     * Four fields with suffixes 71706259 to 71706262 sit after 713559737 because "717" sorts after
     * "713". They hold 0x7f140de7 to 0x7f140dea.
     */
    public static int emoji_71706259 = 0x7f140de7;
    public static int emoji_71706260 = 0x7f140de8;
    public static int emoji_71706261 = 0x7f140de9;
    public static int emoji_71706262 = 0x7f140dea;
    public static int emoji_719430063 = 0x7f140deb;
    public static int emoji_720388170 = 0x7f140dec;
    public static int emoji_721619313 = 0x7f140ded;
    public static int emoji_72616946 = 0x7f140dee;
    public static int emoji_726582347 = 0x7f140def;
    public static int emoji_726582348 = 0x7f140df0;
    public static int emoji_726582350 = 0x7f140df1;
    public static int emoji_726582379 = 0x7f140df2;
    public static int emoji_726582380 = 0x7f140df3;
    public static int emoji_726582381 = 0x7f140df4;
    public static int emoji_726582383 = 0x7f140df5;
    public static int emoji_726582394 = 0x7f140df6;
    public static int emoji_726582396 = 0x7f140df7;
    public static int emoji_726582398 = 0x7f140df8;
    public static int emoji_726582399 = 0x7f140df9;
    public static int emoji_732047069 = 0x7f140dfa;
    public static int emoji_735388780 = 0x7f140dfb;
    public static int emoji_741788214 = 0x7f140dfc;
    public static int emoji_741788215 = 0x7f140dfd;
    public static int emoji_741788217 = 0x7f140dfe;
    public static int emoji_741788218 = 0x7f140dff;
    /**
     * The value crosses from 0x7f140dff to 0x7f140e00 at this field, still one step above the
     * previous field.
     */
    public static int emoji_742681349 = 0x7f140e00;
    public static int emoji_749463616 = 0x7f140e01;
    public static int emoji_753669367 = 0x7f140e02;
    public static int emoji_758385444 = 0x7f140e03;
    public static int emoji_758765939 = 0x7f140e04;
    public static int emoji_762846358 = 0x7f140e05;
    public static int emoji_764807955 = 0x7f140e06;
    public static int emoji_764807957 = 0x7f140e07;
    public static int emoji_764807958 = 0x7f140e08;
    public static int emoji_764807959 = 0x7f140e09;
    public static int emoji_76697365 = 0x7f140e0a;
    public static int emoji_778877615 = 0x7f140e0b;
    public static int emoji_782132577 = 0x7f140e0c;
    public static int emoji_782132578 = 0x7f140e0d;
    public static int emoji_782132579 = 0x7f140e0e;
    public static int emoji_782132580 = 0x7f140e0f;
    public static int emoji_782132581 = 0x7f140e10;
    public static int emoji_783382947 = 0x7f140e11;
    public static int emoji_783382948 = 0x7f140e12;
    public static int emoji_783382949 = 0x7f140e13;
    public static int emoji_783382950 = 0x7f140e14;
    public static int emoji_783382951 = 0x7f140e15;
    public static int emoji_794054362 = 0x7f140e16;
    public static int emoji_805764375 = 0x7f140e17;
    public static int emoji_805764376 = 0x7f140e18;
    public static int emoji_805764377 = 0x7f140e19;
    public static int emoji_805764378 = 0x7f140e1a;
    public static int emoji_805764379 = 0x7f140e1b;
    public static int emoji_806721918 = 0x7f140e1c;
    public static int emoji_810927669 = 0x7f140e1d;
    public static int emoji_813000056 = 0x7f140e1e;
    public static int emoji_813000057 = 0x7f140e1f;
    public static int emoji_813000058 = 0x7f140e20;
    public static int emoji_813000059 = 0x7f140e21;
    public static int emoji_813000060 = 0x7f140e22;
    /**
     * emoji_81538774 follows emoji_813000060 because "815" sorts after "813". It holds 0x7f140e23.
     */
    public static int emoji_81538774 = 0x7f140e23;
    public static int emoji_815643746 = 0x7f140e24;
    public static int emoji_816024241 = 0x7f140e25;
    public static int emoji_820104660 = 0x7f140e26;
    public static int emoji_824550147 = 0x7f140e27;
    public static int emoji_833471975 = 0x7f140e28;
    public static int emoji_833801170 = 0x7f140e29;
    public static int emoji_847777001 = 0x7f140e2a;
    public static int emoji_847777002 = 0x7f140e2b;
    public static int emoji_847777003 = 0x7f140e2c;
    public static int emoji_847777004 = 0x7f140e2d;
    public static int emoji_847777005 = 0x7f140e2e;
    public static int emoji_851312664 = 0x7f140e2f;
    /**
     * emoji_8588701 sits after 851312664 because "858" sorts after "851", and before 865947263
     * because "85" sorts before "86". Its value is 0x7f140e30.
     */
    public static int emoji_8588701 = 0x7f140e30;
    public static int emoji_865947263 = 0x7f140e31;
    public static int emoji_881808449 = 0x7f140e32;
    public static int emoji_88183385 = 0x7f140e33;
    public static int emoji_888072565 = 0x7f140e34;
    public static int emoji_890730277 = 0x7f140e35;
    public static int emoji_891059472 = 0x7f140e36;
    public static int emoji_893500861 = 0x7f140e37;
    public static int emoji_894576414 = 0x7f140e38;
    public static int emoji_896985196 = 0x7f140e39;
    public static int emoji_897374888 = 0x7f140e3a;
    public static int emoji_906287519 = 0x7f140e3b;
    public static int emoji_90715765 = 0x7f140e3c;
    public static int emoji_92644299 = 0x7f140e3d;
    public static int emoji_933527546 = 0x7f140e3e;
    public static int emoji_933527555 = 0x7f140e3f;
    public static int emoji_935354895 = 0x7f140e40;
    public static int emoji_945330867 = 0x7f140e41;
    public static int emoji_950759163 = 0x7f140e42;
    public static int emoji_95161252 = 0x7f140e43;
    public static int emoji_953960206 = 0x7f140e44;
    public static int emoji_953960207 = 0x7f140e45;
    public static int emoji_953960208 = 0x7f140e46;
    public static int emoji_953960209 = 0x7f140e47;
    public static int emoji_953960210 = 0x7f140e48;
    public static int emoji_954243498 = 0x7f140e49;
    public static int emoji_954633190 = 0x7f140e4a;
    public static int emoji_963545821 = 0x7f140e4b;
    public static int emoji_968318334 = 0x7f140e4c;
    /**
     * emoji_97105213 follows emoji_968318334 because "97" sorts after "96". It takes 0x7f140e4d.
     */
    public static int emoji_97105213 = 0x7f140e4d;
    public static int emoji_977620657 = 0x7f140e4e;
    public static int emoji_985540114 = 0x7f140e4f;
    public static int emoji_989577888 = 0x7f140e50;
    public static int emoji_989577889 = 0x7f140e51;
    public static int emoji_989577890 = 0x7f140e52;
    public static int emoji_989577891 = 0x7f140e53;
    public static int emoji_989577892 = 0x7f140e54;
    public static int emoji_990328110 = 0x7f140e55;
    public static int emoji_990328111 = 0x7f140e56;
    public static int emoji_990328112 = 0x7f140e57;
    public static int emoji_990328113 = 0x7f140e58;
    public static int emoji_990328114 = 0x7f140e59;
    public static int emoji_991383894 = 0x7f140e5a;
    /**
     * The last field holds 0x7f140e5b, the highest value in the class. The 451 values run from
     * 0x7f140c99 to 0x7f140e5b with no repeats, so any int in that range maps back to exactly one
     * field name.
     */
    public static int emoji_995464313 = 0x7f140e5b;
}
