package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

@SuppressLint("NewApi")
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener,Runnable {

    /**
     * The field is static, so all instances share a single dialog reference, and it lives as long
     * as the class rather than any one Activity.
     */
    private static ProgressDialog waitDialog ;
    private Button btnWrite ;
    private Button btnFin ;
    private Button btnSubT0 ;
    private Button btnSubT1 ;
    private Button btnUpDn ;
    private Button btnRec ;
    private Button btnTUp ;
    private Button btnTDwn ;
    private Button btnSave ;

    private ScrollView sc1;

    private LinearLayout llFlTn ;
    private EditText etFlTnp ;
    private EditText etFlT ;
    private EditText etFlT1 ;
    private EditText etFlTn ;
    private EditText etFlTn1 ;
    private EditText etFlTnp1 ;

    private LinearLayout llUdA ;
    private LinearLayout llTaper ;
    private EditText etUdA ;
    private EditText etUdE ;
    private EditText etUdG1 ;
    private EditText etUdG1go ;
    private EditText etUdGo ;
    private EditText etUdDg ;
    private LinearLayout llUdDg ;
    private EditText etUdD0 ;
    private EditText etUdD1 ;
    private LinearLayout llUdD0 ;
    private LinearLayout llUdD1 ;
    private EditText etUdH ;
    private LinearLayout llUdH ;
    private EditText etUdHD1 ;
    private LinearLayout llUdHD1 ;
    private EditText etUdHho ;
    private EditText etUdHH ;
    private LinearLayout llUdHH ;
    private EditText etUdR0 ;
    private EditText etUdR1 ;
    private EditText etUdR2 ;
    private LinearLayout llUdSH1 ;
    private LinearLayout llUdN ;
    private EditText etUdH1 ;
    private EditText etUdH1h ;
    private EditText etUdC ;
    private EditText etUdC2 ;
    private LinearLayout llUdC12 ;
    private EditText etUdC1 ;
    private EditText etUdK0 ;
    private EditText etUdN ;
    private EditText etUdR ;
    private EditText etUdNr ;
    private EditText etUdBn1 ;
    private EditText etUdSh1 ;
    private LinearLayout llUdC ;
    private EditText etBolMaP ;
    private EditText etBolJP ;

    private LinearLayout llSubA;

    private LinearLayout llGasN ;
    private LinearLayout llGasN1 ;
    private LinearLayout llGasN2 ;

    private TextView tvSubFlg ;
    private TextView tvSubFlg0 ;
    private TextView tvNreq;
    private TextView tvGas;
    private TextView tvGasr;
    private TextView tvUdA ;
    private TextView tvUdC ;

    private LinearLayout grFlg ;
    private LinearLayout grGas ;

    private LinearLayout llFot ;
    private LinearLayout llFlTnp ;
    private LinearLayout llFlaBgo ;
    private LinearLayout llFlago ;

    // Sub Button
    private Button[] btnSubUp = new Button[10] ;
    /**
     * btnSubUp and btnSubDwn are both sized 10. Valid indices are 0 to 9, and every slot is null
     * until assigned.
     */
    private Button[] btnSubDwn = new Button[10] ;

    /**
     * inUDpm has the same length of 10 as the button arrays and doUpDn, and each element starts at
     * 0.
     */
    private int[] inUDpm = new int[10] ;

    private double[] doUpDn = {0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0} ;
    /**
     * doK holds 5 entries and doK1 holds 6, indexed 0 to 4 and 0 to 5.
     */
    private double[] doK    = {0.0,0.0,0.0,0.0,0.0} ;
    private double[] doK1   = {0.0,0.0,0.0,0.0,0.0,0.0} ;
    private double doTr = 0.0 ;
    private double doTrn = 0.0 ;
    private double doLL = 0.0 ;
    private double[] doStr  = {0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0} ;
    /**
     * stInD has 78 slots, indices 0 to 77, and all of them are null until filled.
     */
    private String[] stInD = new String[78] ;

    private final int inC = 2 ;

    /**
     * .xls is the legacy binary Excel format. stSdDir starts empty and has to be set before a full
     * path can be built from these two fields.
     */
    private String stSdFile = "Flange.xls" ;
    private String stSdDir = "" ;

    // ---------------------------------------------------------------------------------
    private int inJorE ;
    private double doG0 ;
    private double doG1 ;
    private double doFlR ;
    private double doFlB ;
    private double doFlT0 ;
    private double doFlT ;
    private double doFlTn0 ;
    private double doTr1 ;
    private double doTr2 ;
    private double doTr3 ;
    private double doTr4 ;
    private double doTr5 ;
    private double doWm1 ;
    private double doWm2 ;
    private String stTrYa ;
    private String stPI314 ;
    private String stSSi ;
    private String stUP2 ;
    private String stCo ;
    private String stCAl ;
    private String stMoj ;
    private String st15Sfo ;
    private double do15So1 ;
    private double do15So2 ;
    private String st15Sfa ;
    private double do15Sa1 ;
    private double do15Sa2 ;
    private String st1525 ;
    private String stDorM ;
    private String stSoTM ;
    private double doB ;
    private double doTawami ;
    private double doH ;
    private double doHD ;
    private double doHp ;
    private double dohD ;
    private double dohG ;
    private double dohT ;
    private double dod ;
    private double doAb ;
    private double doHT ;
    private double doHG ;
    private double doMT ;
    private double doMD ;
    private double doMG ;
    /**
     * stSheNa0 stays null until an array is assigned to it.
     */
    private String stSheNa0[] ;

    // ---------------------------------------------------------------------------------
    private double doG ;
    private double doDL0 ;
    private double doDL1 ;
    private double doTrKiriage ;
    private double doBGo ;
    private double doKaesi ;
    private int in0or1 ;
    private double doGasMN ;
    private double doRofC ;
    private double doBolNrKiriage ;
    private double doGasMNKiriage ;
    private double doBolMN ;
    private double doSheT ;
    private double doC0ofC ;
    private String stWje ;
    private double doAm ;
    private double doAm1 ;
    private double doAm2 ;
    private double doBo ;
    private double doGidF ;
    private double doWg ;
    private double doBolMaxP ;
    private double doMaxBo ;
    private double doBolJP ;
    private double doBoM ;
    private String stCode ;
    private int inSam ;
    private int inLasR ;
    private int in15S ;
    private double doMo1 ;
    private double doMo2 ;
    private int inGMTy ;
    private String stGasBasGr ;
    private String stGasBasW ;
    private String stGasBoB ;
    private String stGasZa ;
    private String stMaxBo ;
    private double doe ;
    private int inData ;
    private int inFTy ;
    private boolean flGaBRu ;

    // For POI
    private CellStyle styleL7 ;
    private String stSheetMsg ;
    private boolean flgPM = true ;
    private boolean flgSiYN = true ;
    private boolean flgCalInp = true;
    private boolean flgBolDb = true ;
    private int inTpm = 0 ;

    /**
     * This flag is package-private, unlike most fields. The handler reads it to decide whether
     * btnWrite is re-enabled.
     */
    boolean flgExYN = false;
    boolean flgBorR = true ;
 
    private Thread thread ;

    private int inTorTD = 0 ;
 
    private boolean flgUpDwn = true ;

    // For POI
    private Row  row  = null;
    private Cell c  = null;
    private CellStyle styleCen = null ;
    private CellStyle styleCenC = null ;
    private CellStyle styleRig = null ;
    private CellStyle styleLef = null ;
    private CellStyle styleSim1 = null ;
    private CellStyle styleSim2 = null ;
    private CellStyle styleSim3 = null ;
    private CellStyle styleSim21 = null ;
    private CellStyle styleSim4 = null ;
    private CellStyle styleSim6 = null ;
    private CellStyle styleSim22 = null ;
    private CellStyle styleSim42 = null ;
    private CellStyle styleSim62 = null ;
    private CellStyle styleSim122 = null ;
    private CellStyle styleSim142 = null ;
    private CellRangeAddress region = null ;

    final short border = 2 ;
    final short border1 = 1 ;
    final short border2 = 7 ;

    private double doND = 0.0 ;
    private double doMP = 0.0 ;
    private double doMDT = 0.0 ;
    private double doMgo = 0.0 ;
    private double doMBgo = 0.0 ;
 
    private double doB635 = 0.0 ;
    private double doB252 = 0.0 ; 

    private boolean flNote1 = true ;

    private boolean flNote2 = true ;
    private boolean flgBtbUD1=true, flgBtbUD2=true, flgBtbUD3=true ;

    // --------------------- Yohaku --------------------

    private double[] doYohaku = {0.0,0.0,0.0,0.0} ;

    /**
     * Each row pairs a Japanese label in column 0 with an English label in column 1. Only rows 0
     * to 8 are numbered. Counting on from there, "Bolt" is row 9 and "MAW Press." is row 34,
     * giving 35 rows. The trailing comma after the last row adds no element.
     */
    private final String[][] stMojKyo ={
        {"フランジ計算書","Flange Calculation Sheet"},   // 0
        {"符号"          ,"Symbol"                   },  // 1
        {"名称"          ,"Description"              },  // 2
        {"設計圧力"      ,"Design Pressure"          },  // 3
        {"設計温度"      ,"Design Temperature"       },  // 4

        {"フランジ"      ,"Flange"                   },  // 5
        {"材質"          ,"Material"                 },  // 6
        {"許容応力(設計温度)"  ,"Allowable"              },  // 7
        {"許容応力(常温)"  ,"Stress"                     },  // 8
        {"ボルト"    ,"Bolt"             },
        {"外径"    ,"Out. Diameter"        },
        {"谷径又は最小径","Root Diameter"   },
        {"本数"    ,"Number"              },
        {"ガスケット"              ,"Gasket"            },
        {"座形状  /  区分"   ,"Sketch / Column"         },
        {"幅"     ,"Width"                 },
        {"厚さ"   ,"Thickness"           },
        {"基本幅" ,"Basic Width"         },
        {"有効幅" ,"Effective Width"     },
        {"係数"   ,"Factors"             },
        {"締付圧力","Seating Load"         },
        {"反力円の直径","Reaction Dia."},

        {"(外圧)" ,"External"              },
        {"サイズ" ,"Size"                },
        {"ネック","Neck"                },
        {"材質"    ,"Material"         },
        {""   ,"Design Temp."                 },
        {""   ,"Ambient Temp."                 },
        {"ガスケット座，ガスケット反力円の直径","Gasket Seating & Load Reaction Dia."},
        {"(内圧)" ,"Internal"},
        {"最高使用圧力" ,"MAW Pressure"     },
        {"最高使用温度" ,"MAW Temperature"  },
        {"断面積" ,"Section Area"           },
        {"設計圧力" ,"Design Press."       },
        {"最高使用圧力"  ,"MAW Press."         },
 

    } ;



    /**
     * There are four flange types, at rows 0 to 3. Each row holds a Japanese label followed by an
     * English label.
     */
    private final String[][] stKata ={
        {"一体形フランジ","Integral Type Flange"               },
        {"ハブ付ルーズフランジ","Loose Type Flange with Hub"          },
        {"ハブ無ルーズフランジ","Loose Type Flange Without Hub"       },
        {"平カバーフランジ","Flat Cover Flange"                     }
    } ;


    private final String[][] stMojBolD ={
        {"ボルト必要総有効断面積","Total Required Bolt Cross-Section Area"},  // 0
        {"ボルト総有効断面積","Total Bolt Cross-Section Area"            },  // 1
        {"ボルト荷重","Bolt Loads"           }  // 2
    } ;



    /**
     * The trailing comma after row 3 adds no element, so this table has exactly 4 rows.
     */
    private final String[][] stMojBolL ={
        {"荷重，ボルト荷重","Force & Bolt Loads"           },  // 0
        {"相手フランジのボルト荷重","Bolt Loads of Pair Flange"},  // 1
        {"使用状態" ,"Operating Cond."},  // 2
        {"ｶﾞｽｹｯﾄ締付時" ,"Gasket Seating"},  // 3
    } ;

    
    private final String[][] stMojMom ={
        {"使用状態" ,"Operating Condition"  },  // 0
        {"ガスケット締付時" ,"Gasket Seating"     },  // 1
        {"フランジ荷重 (N)" ,"Flange Loads (N)"   },  // 2
        {"モーメントアーム (mm)" ,"Lever Arms (mm)"    },  // 3
        {"フランジモーメント (N-mm)","Flange Moments (N-mm)"},  // 4
        {"フランジ荷重 (N)" ,"Flange Load (N)"    },  // 5
        {"モーメントアーム (mm)" ,"Lever Arm (mm)"   },  // 6
        {"フランジモーメント (N-mm)" ,"Flange Moment (N-mm)" },  // 7
        } ;

    private final String[][] stMojKen ={
        {"使用検討" ,"Usage Limit"          },  // 0
        {"係数" ,"Factors"                  },  // 1
        {"圧力検討" ,"Pressure Check"       },  // 2
        {"温度検討" ,"Temperature Check"    },  // 3
        {"go 検討" ,"go Check"              },  // 4
        {"B/go 検討" ,"B/go Check"           }   // 5
    } ;


    private final String[][] stMojTr ={
        {"必要厚さ ； tr,tnr" ,"Required thickness ； tr,tnr" }, // 0
        {"使用状態","Operating Condition"                     }, // 1
        {"ガスケット締付時","Gasket Seating"                  }, // 2
        {"モーメントアーム","Lever Arm"                       }, // 3
        {"溶接継手効率"    ,"Joint Efficiency"                }  // 4
    } ;



    private final String[][] stMojTawa ={
        {"たわみ計算","Deflection Calculation"  },  // 0
        {"縦弾性係数(設計温度)","Young's modulus at Design Temp."},  // 1
        {"たわみ計算 (Ya：たわみ)","Deflection Calculation (Ya：Deflection)"}  // 2
    } ;


    private final String[][] stMojStr ={
        {"応力検討" ,"Stress Calculation"}, // 0
        {"使用状態" ,"Operating Condition"},  // 1
        {"ガスケット締付時" ,"Gasket Seating"}  // 2
    } ;



    private final String[][] stMojSOTr ={
        {"必要厚さ ； tr " ,"Required thickness ； tr "  }, // 0
        {"(使用状態)" ,"(Operating Condition)"          },  // 1
        {"(ガスケット締付時)" ,"(Gasket Seating)"       }   // 2
    } ;

    /**
     * The index comments switch to hexadecimal after 9. "A" is row 10, "F" is row 15, "10" is row
     * 16 and "11" is row 17, so this table has 18 rows.
     */
    private final String[][] stMojNote ={
        {"記号 (mm)"                  ,"Symbols (mm)"            },  // 0
        {"ボルト最大ピッチ"           ,"Bolt Max. Pitch"         },  // 1
        {"ボルト実際ピッチ"           ,"Bolt Act. Pitch"         },  // 2
        {"ボルト最小ピッチ"           ,"Bolt Min. Pitch"         },  // 3
        {"必要ガスケット幅"           ,"BReq. Gasket Width"      },  // 4
        {"：フランジ外径"             ,"：Outside Diameter"      },  // 5
        {"：フランジ内径"             ,"：Inside Diameter"       },  // 6
        {"：ボルト中心円の直径"       ,"：Bolt-Circle Diameter"  },  // 7
        {"：フランジ厚さ"             ,"：Flange Thickness"      },  // 8
        {"：腐れ代又は余裕代"         ,"：Corrosion Allowance or Margin" },  // 9
        {"：ボルト部フランジ厚さ"     ,"：Flange Thickness Bolt Position" },  // A
        {"記事"                       ,"Note"                    },  // B
        {"go：ハブ先端の厚さ"         ,"go：Hub Thk. at Smal End"     },  // C
        {"g1：ﾌﾗﾝｼﾞ背面のハブ厚さ"     ,"g1：Hub Thk. at Large End"    },  // D
        {"h：ハブ長さ"                ,"h：Hub Length"           },  // E
        {"R=(C-B)/2-g1"               ,"R=(C-B)/2-g1"            },  // F
        {"ND：呼び内径"               ,"ND：Nominal Diameter"       },// 10
        {"Y：たわみの限度"            ,"Y：Limit of Deflection"     }, // 11
    } ;


/**
 * Handler() with no Looper argument binds to the Looper of the thread that runs this field
 * initializer, which is the main thread creating the Activity. A message posted from a worker
 * thread is therefore handled on the UI thread, where showing a Toast and touching the dialog and
 * button are allowed.
 */
@SuppressLint("HandlerLeak")
private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
            // stSheetMsg must hold the result text before the message is sent, because this line
            // reads whatever value it has at that moment.
            Toast.makeText(getApplicationContext(),stSheetMsg,Toast.LENGTH_SHORT).show() ;

            // waitDialog is static and is dereferenced without a check, so it must be created and
            // assigned before any message reaches this handler.
            waitDialog.dismiss();
            // btnWrite is re-enabled only when flgExYN is false. When it is true the button keeps
            // whatever state it had.
            if(flgExYN){
            } else {
                 btnWrite.setEnabled(true);
            }
    }
  };


}
