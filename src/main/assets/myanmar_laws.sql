-- The app's database, built by DataBaseHelper on first use. Columns are read by position.
CREATE TABLE tbl_Menu (Serial_No TEXT, Chapter_No TEXT, English_Title TEXT, Unicode_Title TEXT, Unicode_Chapter_No TEXT, Zawgyi_Title TEXT, Zawgyi_Chapter_No TEXT);
INSERT INTO tbl_Menu VALUES ('1', 'Chapter 1', 'Sample chapter one', 'နမူနာ အခန်း တစ်', 'အခန်း ၁', 'နမူနာ အခန္း တစ္', 'အခန္း ၁');
INSERT INTO tbl_Menu VALUES ('2', 'Chapter 2', 'Sample chapter two', 'နမူနာ အခန်း နှစ်', 'အခန်း ၂', 'နမူနာ အခန္း ႏွစ္', 'အခန္း ၂');

CREATE TABLE tbl_Main (Id INTEGER PRIMARY KEY, Unit_No TEXT, Section_No TEXT, Style TEXT, Myanmar_Heading TEXT, Unicode_Text TEXT, Zawgyi_Text TEXT, English_Heading TEXT, English_Text TEXT);
INSERT INTO tbl_Main VALUES (1, '1', '1', '1', 'ပုဒ်မ ၁', 'နမူနာ ပုဒ်မ ၁ ၏ စာသား။', 'နမူနာ ပုဒ္မ ၁ ၏ စာသား။', 'Section 1', 'Sample text of section 1.');
INSERT INTO tbl_Main VALUES (2, '1', '2', '2', 'ပုဒ်မ ၂', 'နမူနာ ပုဒ်မ ၂ ၏ စာသား။', 'နမူနာ ပုဒ္မ ၂ ၏ စာသား။', 'Section 2', 'Sample text of section 2.');
INSERT INTO tbl_Main VALUES (3, '2', '3', 'alg_center', 'ပုဒ်မ ၃', 'နမူနာ ပုဒ်မ ၃ ၏ စာသား။', 'နမူနာ ပုဒ္မ ၃ ၏ စာသား။', 'Section 3', 'Sample text of section 3.');
INSERT INTO tbl_Main VALUES (4, '2', '4', '3', 'ပုဒ်မ ၄', 'နမူနာ ပုဒ်မ ၄ ၏ စာသား။', 'နမူနာ ပုဒ္မ ၄ ၏ စာသား။', 'Section 4', 'Sample text of section 4.');

CREATE TABLE tbl_Menu_Amend (Serial_No TEXT, Chapter_No TEXT, English_Title TEXT, Myanmar_Title TEXT, Mode TEXT);
INSERT INTO tbl_Menu_Amend VALUES ('101', 'Amendment 1', 'Sample amendment law', 'Sample amendment law', 'eng_');
INSERT INTO tbl_Menu_Amend VALUES ('201', 'ပြင်ဆင်ချက် ၁', 'Sample amendment law', 'နမူနာ ပြင်ဆင်ချက်ဥပဒေ', 'uni_');
INSERT INTO tbl_Menu_Amend VALUES ('301', 'ျပင္ဆင္ခ်က္ ၁', 'Sample amendment law', 'နမူနာ ျပင္ဆင္ခ်က္ဥပေဒ', 'zaw_');

CREATE TABLE tbl_Main_Amend (Id INTEGER PRIMARY KEY, Unit_No TEXT, Section_No TEXT, Style TEXT, Heading TEXT, Text TEXT);
INSERT INTO tbl_Main_Amend VALUES (1, '101', '1', '1', 'Section 1', 'Sample text of amended section 1.');
INSERT INTO tbl_Main_Amend VALUES (2, '201', '1', '1', 'ပုဒ်မ ၁', 'နမူနာ ပြင်ဆင်ထားသော ပုဒ်မ ၁။');
INSERT INTO tbl_Main_Amend VALUES (3, '301', '1', '1', 'ပုဒ္မ ၁', 'နမူနာ ျပင္ဆင္ထားေသာ ပုဒ္မ ၁။');
