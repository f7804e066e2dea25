/*
 * Shows the result of a flange calculation that arrives in Intent extras and lets the user step
 * the flange thickness or ten layout dimensions, re-checking every dependent limit on screen. It
 * then either returns the step counts to the caller for recalculation or writes the result out as
 * spreadsheets with Apache POI. onCreate copies the 78-entry input record stInD and the computed
 * values into fields, loads limits and labels from rows 0 and 1 of the EData sheet in
 * FlangeLis.xls, and colours each value red when it breaks a limit. onClick routes every button;
 * thickness steps live in inTpm and dimension steps in inUDpm, and each kind of step disables the
 * other's buttons until its own count is back to zero. Save appends stInD to ten-row history
 * sheets, and Write replaces a chosen sheet of Flange.xls through subFlgExl on a worker thread.
 * The sub*Sun helpers share the scratch result doKaesi, and the sheet helpers share row, c and the
 * cell styles, which subFlgExl creates before any of them runs.
 */
package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import org.apache.poi.hssf.usermodel.HSSFChildAnchor;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFShapeGroup;
import org.apache.poi.hssf.usermodel.HSSFSimpleShape;
import org.apache.poi.hssf.usermodel.HSSFTextbox;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

/**
 * The activity is its own click listener for every button and its own Runnable: setWait starts run
 * on a new Thread so the workbook write happens off the UI thread, and run reports back to the UI
 * thread through handler.
 */
@SuppressLint("NewApi")
@TargetApi(19)
public class SubActivity extends Activity implements View.OnClickListener,Runnable {

    /**
     * Progress dialog created and shown by setWait just before the worker thread starts, and
     * dismissed by handler once run has finished; a new dialog is assigned on every write.
     */
    private static ProgressDialog waitDialog ;
    /**
     * Write is disabled while any thickness or dimension step is non-zero, while a write runs, and
     * after a write that succeeded; flgBorR decides whether returning to zero steps enables it
     * again.
     */
    private Button btnWrite ;
    private Button btnFin ;
    private Button btnSubT0 ;
    private Button btnSubT1 ;
    private Button btnUpDn ;
    /**
     * Recalculate button: enabled only while some step differs from zero, and it hands the steps
     * back to the caller with RESULT_OK.
     */
    private Button btnRec ;
    private Button btnTUp ;
    private Button btnTDwn ;
    /**
     * Save button: appends the current input record to the history workbook, then disables itself
     * until the steps return to zero.
     */
    private Button btnSave ;

    /**
     * Scroll container that btnUpDn moves between the tops of grGas and grFlg and the two ends.
     */
    private ScrollView sc1;

    /**
     * Row of the tn thickness, shown only for flange type 7; onClick tests its visibility to
     * decide whether tn follows the thickness steps.
     */
    private LinearLayout llFlTn ;
    /**
     * etFlT, etFlTn and etFlTnp show t, tn and the thinner of the two; etFlT1, etFlTn1 and
     * etFlTnp1 show the required values rounded up, and onClick parses their text as the limit.
     */
    private EditText etFlTnp ;
    private EditText etFlT ;
    private EditText etFlT1 ;
    private EditText etFlTn ;
    private EditText etFlTn1 ;
    private EditText etFlTnp1 ;

    /**
     * Rows of the dimension editor; subUdView shows them only in the detailed mode (inTorTD 1) and
     * then hides those the current flange type does not use.
     */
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
    /**
     * Maximum and actual bolt pitch fields filled by subBoltP; the actual pitch turns red when it
     * lies outside the range from stInD[25] up to the maximum.
     */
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

    /**
     * Group layouts whose getTop positions are the jump targets for btnUpDn.
     */
    private LinearLayout grFlg ;
    private LinearLayout grGas ;

    private LinearLayout llFot ;
    private LinearLayout llFlTnp ;
    private LinearLayout llFlaBgo ;
    private LinearLayout llFlago ;

    // Sub Button
    private Button[] btnSubUp = new Button[10] ;
    /**
     * btnSubUp (declared just above) and btnSubDwn pair by index with the editors A, C, N, Dg, H,
     * D1, HD1, D0, Sh1 and HH, the same order as the viEt arrays in onCreate and onClick.
     */
    private Button[] btnSubDwn = new Button[10] ;

    /**
     * Signed step counts per dimension index. For A, C, Dg, D1, HD1 and D0 one step is 1 mm; for
     * N, H, Sh1 and HH it is 0.5 mm, because subEtSet adds inUDpm[i]/2.
     */
    private int[] inUDpm = new int[10] ;

    /**
     * Base values of the ten dimensions before any step: [0] A, [1] C, [2] N or w, [3] Dg, [4] and
     * [9] h, [5] and [6] from EData row 1 cell 32, [7] stInD[41], [8] stInD[49].
     */
    private double[] doUpDn = {0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0} ;
    /**
     * Factors from the caller; subExKeisu prints [0] as K = A/B and [1] to [4] as T, Z, Y and U
     * when flgCalInp is set.
     */
    private double[] doK    = {0.0,0.0,0.0,0.0,0.0} ;
    /**
     * Factors from the caller: [0] to [2] are printed as F, V and f, [3] as g1/go, [4] as ho and
     * [5] as h/ho; subHhoSun reads [3].
     */
    private double[] doK1   = {0.0,0.0,0.0,0.0,0.0,0.0} ;
    /**
     * Required thickness tr from the caller; onCreate rounds it up into doTrKiriage, and doTrn
     * plays the same part for tn.
     */
    private double doTr = 0.0 ;
    private double doTrn = 0.0 ;
    /**
     * L value printed in the stress check of subExSChk.
     */
    private double doLL = 0.0 ;
    /**
     * Ten stress results: [0] to [4] for the operating condition and [5] to [9] for gasket
     * seating, as printed by subExSChk; subExSOStr uses [2] and [7].
     */
    private double[] doStr  = {0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0} ;
    /**
     * The caller's input record, replaced in onCreate by the "String stIn" extra; code reads
     * indexes up to 77 and Save stores indexes 0 to 77, so the array needs at least 78 entries.
     */
    private String[] stInD = new String[78] ;

    private final int inC = 2 ;

    /**
     * Book name used by Write; stSdDir is the folder, taken from the "SdDir" extra.
     */
    private String stSdFile = "Flange.xls" ;
    private String stSdDir = "" ;

    // ---------------------------------------------------------------------------------
    private int inJorE ;
    /**
     * go and g1 as printed in the sheet; their difference g1 − go seeds the H1 editor and the
     * down-button state of the D1 row.
     */
    private double doG0 ;
    private double doG1 ;
    /**
     * R and B as printed; B (doFlB) is the divisor of K = A/B and of the hub ratios.
     */
    private double doFlR ;
    private double doFlB ;
    /**
     * doFlT0 is the t derived in onCreate from stInD and serves as the base of the thickness
     * steps; doFlT is the caller's t, used by the sheet output.
     */
    private double doFlT0 ;
    private double doFlT ;
    private double doFlTn0 ;
    /**
     * Required thicknesses for the flat cover sheet: doTr1 to doTr4 appear in subExCfTr, doTr5 in
     * subExCfTr2 and in the tnp check in onCreate.
     */
    private double doTr1 ;
    private double doTr2 ;
    private double doTr3 ;
    private double doTr4 ;
    private double doTr5 ;
    private double doWm1 ;
    private double doWm2 ;
    /**
     * "tr" makes flange type 7 check thickness against tr; any other value makes it check the
     * deflection Ya against Y.
     */
    private String stTrYa ;
    /**
     * When this is not the pi sign, formula texts use 0.785 and 3.14 instead of pi.
     */
    private String stPI314 ;
    /**
     * Prefix read from EData and placed before stress symbols such as fo, fa, bo and ba in labels
     * and formulas.
     */
    private String stSSi ;
    private String stUP2 ;
    private String stCo ;
    /**
     * Symbol read from EData and printed for the allowance in the notes and in the sketch.
     */
    private String stCAl ;
    /**
     * Output of subMoji0, read right after each call by the sketch code.
     */
    private String stMoj ;
    /**
     * Suffixes for the operating (fo) and seating (fa) allowable stress labels; subExSChk prefixes
     * them with 1.5 or 2.5 according to in15S.
     */
    private String st15Sfo ;
    private double do15So1 ;
    private double do15So2 ;
    private String st15Sfa ;
    private double do15Sa1 ;
    private double do15Sa2 ;
    /**
     * Check label built in onCreate from the flange type and shown in the header line.
     */
    private String st1525 ;
    /**
     * "Des" keeps design-pressure labels; any other value switches the labels to maximum allowable
     * working wording.
     */
    private String stDorM ;
    /**
     * "tr" makes types 5, 6, 8 and 10 print a required-thickness check; any other value makes them
     * print a stress check.
     */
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
     * Sheet names of Flange.xls collected by subSheetSak; the write dialog lists them and
     * subFlgExl removes the one at inData.
     */
    private String stSheNa0[] ;

    // ---------------------------------------------------------------------------------
    private double doG ;
    /**
     * Deflection limits from EData, printed in the type 7 notes next to doND.
     */
    private double doDL0 ;
    private double doDL1 ;
    /**
     * Required t rounded up to two decimals; subEtT compares the current t with it.
     */
    private double doTrKiriage ;
    /**
     * B/go rounded up to three decimals in onCreate and printed by subExSOK.
     */
    private double doBGo ;
    /**
     * Scratch result of every sub*Sun helper; callers copy it right after the call (doRofC =
     * doKaesi), before the next helper overwrites it.
     */
    private double doKaesi ;
    /**
     * 0 when the caller has no calculated result yet; -1 when the extra is missing, which passes
     * every "!= 0" test but not the "== 1" test in subUdView.
     */
    private int in0or1 ;
    /**
     * Required gasket width N; onCreate rounds it up into doGasMNKiriage.
     */
    private double doGasMN ;
    /**
     * Last computed R; subC0Sun reads it to decide the C down button, just as subRSun reads
     * doC0ofC.
     */
    private double doRofC ;
    /**
     * Required bolt figure rounded up to one decimal, shown by subEtN.
     */
    private double doBolNrKiriage ;
    private double doGasMNKiriage ;
    private double doBolMN ;
    /**
     * Subtracted from the hub half-difference in subH1hSun and drawn as a dimension in the sketch.
     */
    private double doSheT ;
    /**
     * Last computed C0 = (C − Dg − Db)/2; subRSun disables C down when it drops below 0.5.
     */
    private double doC0ofC ;
    /**
     * Symbol read from EData and printed for the weld joint efficiency.
     */
    private String stWje ;
    /**
     * Bolt areas and loads from the caller, printed by subExBol and subExKaju.
     */
    private double doAm ;
    private double doAm1 ;
    private double doAm2 ;
    private double doBo ;
    /**
     * Fit value first read from EData and then overwritten in onCreate with Dg − 2N − 2·(that
     * value); subC2Sun subtracts it from Dg.
     */
    private double doGidF ;
    private double doWg ;
    /**
     * Maximum bolt pitch 2Db + 6tb/(m + 0.5) from subBoltP.
     */
    private double doBolMaxP ;
    private double doMaxBo ;
    private double doBolJP ;
    private double doBoM ;
    private String stCode ;
    /**
     * 0 in the full sketch and -20 in the sample sketch; it is added to the bottom end of the
     * outer edge line at YNat.
     */
    private int inSam ;
    /**
     * Last row of the notes frame: 64 normally, 56 for the short flat cover layout, which leaves
     * room for a remarks row below it.
     */
    private int inLasR ;
    /**
     * Section code driving the stress limits in subExSChk; the code tests 20, 21, 31 and 32.
     */
    private int in15S ;
    private double doMo1 ;
    private double doMo2 ;
    /**
     * Gasket type from stInD[8]; 5 marks the ring type, which uses w instead of N.
     */
    private int inGMTy ;
    private String stGasBasGr ;
    private String stGasBasW ;
    private String stGasBoB ;
    private String stGasZa ;
    private String stMaxBo ;
    private double doe ;
    /**
     * Index into stSheNa0 of the sheet the write dialog selected.
     */
    private int inData ;
    /**
     * Flange type from stInD[9]; most branches group it as 0/4, 1, 2/3/9, 5/6/8/10 and 7.
     */
    private int inFTy ;
    /**
     * True when the effective gasket width uses the root formula b = coefficient·√bo rather than b
     * = bo.
     */
    private boolean flGaBRu ;

    // For POI
    private CellStyle styleL7 ;
    /**
     * Toast text for handler: subFlgExl sets the success text, run sets the error text; styleL7,
     * declared just above, is the 7-point style whose font subSunM applies.
     */
    private String stSheetMsg ;
    /**
     * Set from stInD[4]; true prints internal pressure P, false external pressure Pe and the
     * external formulas.
     */
    private boolean flgPM = true ;
    /**
     * Set from stInD[10]; together with flgPM it enables the type 7 tnp check and deflection
     * section.
     */
    private boolean flgSiYN = true ;
    /**
     * Set from stInD[71]; true prints the calculated factors, false prints the entered factors
     * from stInD.
     */
    private boolean flgCalInp = true;
    /**
     * Set from stInD[76]; true describes bolts by root diameter db, false by area ab.
     */
    private boolean flgBolDb = true ;
    /**
     * Thickness step count; each step adds 0.5 mm to t and tn.
     */
    private int inTpm = 0 ;

    /**
     * Set by run after a successful write so handler leaves Write disabled.
     */
    boolean flgExYN = false;
    /**
     * Cleared in onCreate when any thickness starts below its limit; afterwards returning steps to
     * zero no longer enables Write.
     */
    boolean flgBorR = true ;
 
    /**
     * Worker thread started by setWait to run the workbook write.
     */
    private Thread thread ;

    /**
     * 0 shows only the thickness controls, 1 adds the dimension editors; returned to the caller as
     * key.inTorTD.
     */
    private int inTorTD = 0 ;
 
    /**
     * Direction of the next btnUpDn jump: true moves down through the groups, false moves back up.
     */
    private boolean flgUpDwn = true ;

    // For POI
    private Row  row  = null;
    /**
     * row (declared just above) and c are the current row and cell shared by subMojiSet,
     * subMoSuSet and subExKyotu; a type 0 call of subMojiSet writes into whatever row the previous
     * call left here.
     */
    private Cell c  = null;
    /**
     * Cell styles created by subFlgExl for the current workbook and applied by subMoSuSet through
     * its type codes.
     */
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
    /**
     * Scratch range reused for every border call.
     */
    private CellRangeAddress region = null ;

    /**
     * Border style codes as in the later comment: 1 thin, 2 medium, 7 hair.
     */
    final short border = 2 ;
    final short border1 = 1 ;
    final short border2 = 7 ;

    /**
     * Limits from EData: nominal diameter for the deflection note, and maximum pressure,
     * temperature, go and B/go for types 5, 6, 8 and 10.
     */
    private double doND = 0.0 ;
    private double doMP = 0.0 ;
    private double doMDT = 0.0 ;
    private double doMgo = 0.0 ;
    private double doMBgo = 0.0 ;
 
    /**
     * Threshold and coefficient of the effective gasket width, parsed from EData cells 14 and 15
     * and printed beside bo.
     */
    private double doB635 = 0.0 ;
    private double doB252 = 0.0 ; 

    private boolean flNote1 = true ;

    private boolean flNote2 = true ;
    /**
     * Whether t, tn and tnp are at or above their limits; while any is false and no step was
     * added, thickness down stays disabled.
     */
    private boolean flgBtbUD1=true, flgBtbUD2=true, flgBtbUD3=true ;

    // --------------------- Yohaku --------------------

    private double[] doYohaku = {0.0,0.0,0.0,0.0} ;

    /**
     * Label table indexed [row][inJorE]; onCreate overwrites rows 3, 4, 7 and 26 for maximum
     * allowable working wording. doYohaku, just above, holds the top, bottom, left and right
     * margins in mm from EData.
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
     * Flange type captions; subExKyotu chooses the row through inNa.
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
     * Row 1 labels the pair flange loads Wm1p and Wm2p read from stInD[51] and stInD[52].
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
     * Note labels used by subExNote; rows 12 to 15 label the hub dimensions and rows 16 and 17 the
     * deflection note.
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
 * Created on the UI thread, so handleMessage runs there although run posts from the worker thread.
 */
@SuppressLint("HandlerLeak")
private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
            // stSheetMsg already holds either the sheet, book and folder summary or the error
            // text, set before the message was sent.
            Toast.makeText(getApplicationContext(),stSheetMsg,Toast.LENGTH_SHORT).show() ;

            waitDialog.dismiss();
            // After a success Write stays disabled; after a failure it is enabled again for
            // another attempt.
            if(flgExYN){
            } else {
                 btnWrite.setEnabled(true);
            }
    }
  };

	/**
	 * Wires every view, copies the extras into fields, loads limits from FlangeLis.xls, then
	 * derives and checks each displayed value. The order matters: doUpDn must be filled before
	 * subESun, doC0ofC before subRSun, doGidF before subC2Sun, and the thickness checks may call
	 * onClick(btnSubT0) before the mode is chosen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Fixed to portrait so rotation does not recreate the activity and discard the step counts
		// held only in fields.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_sub);

		// String resource appended after symbols in areas and formulas, e.g. "mm" + stUP2 as the
		// area unit.
		stUP2 = getString(R.string.up2);

		sc1 = (ScrollView) findViewById(R.id.scroll);

		llSubA = (LinearLayout) findViewById(R.id.ll_sub_all);
		llFot = (LinearLayout) findViewById(R.id.LineL);
		grFlg = (LinearLayout) findViewById(R.id.inc_sub_flg);
		grGas = (LinearLayout) findViewById(R.id.inc_sub_gas);
		llGasN = (LinearLayout) findViewById(R.id.ll_gas_n);
		llGasN1 = (LinearLayout) findViewById(R.id.ll_gas_n1);
		llGasN2 = (LinearLayout) findViewById(R.id.ll_gas_n2);
		llTaper = (LinearLayout) findViewById(R.id.ll_flg_tap);	//Tapのみ
		llFlago = (LinearLayout) findViewById(R.id.ll_flg_go);	//床板go
		llFlaBgo = (LinearLayout) findViewById(R.id.ll_flg_bgo);	//　同B/go

		tvNreq = (TextView) findViewById(R.id.tv_nreq);
		tvGas = (TextView) findViewById(R.id.tv_gas);
		tvGasr = (TextView) findViewById(R.id.tv_gas_gas);

		tvSubFlg = (TextView) findViewById(R.id.tv_subflg);

		tvSubFlg0 = (TextView) findViewById(R.id.tv_subflg0);

		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(this);

		btnFin = (Button) findViewById(R.id.btn_fin);
		btnFin.setOnClickListener(this);

		btnUpDn = (Button) findViewById(R.id.btn_updn);
		btnUpDn.setOnClickListener(this);

		btnRec = (Button) findViewById(R.id.btn_rec);
		btnRec.setOnClickListener(this);

		btnWrite = (Button) findViewById(R.id.btn_write);
		btnWrite.setOnClickListener(this);

		btnTUp = (Button) findViewById(R.id.btn_flg_up);
		btnTUp.setOnClickListener(this);

		btnTDwn = (Button) findViewById(R.id.btn_flg_dwn);
		btnTDwn.setOnClickListener(this);

		llFlTn = (LinearLayout) findViewById(R.id.ll_flg_tn);	//潰しのみ
		llFlTnp = (LinearLayout) findViewById(R.id.ll_flg_tnp);

		etFlT = (EditText) findViewById(R.id.et_flg_t00);
		etFlTn = (EditText) findViewById(R.id.et_flg_tn00);
		etFlTnp = (EditText) findViewById(R.id.et_flg_tnp00);

		etFlT1 = (EditText) findViewById(R.id.et_flg_t1);
		etFlTn1 = (EditText) findViewById(R.id.et_flg_tn1);
		etFlTnp1 = (EditText) findViewById(R.id.et_flg_tnp1);

		etBolMaP = (EditText) findViewById(R.id.et_bol_mpich);
		etBolJP = (EditText) findViewById(R.id.et_bol_mpich0);

		llUdA = (LinearLayout) findViewById(R.id.ll_sub_a);
		llUdC = (LinearLayout) findViewById(R.id.ll_sub_c);
		llUdN = (LinearLayout) findViewById(R.id.ll_sub_n);
		llUdDg = (LinearLayout) findViewById(R.id.ll_sub_dg);
		llUdC12 = (LinearLayout) findViewById(R.id.ll_sub_c12);
		llUdH = (LinearLayout) findViewById(R.id.ll_sub_h);
		llUdD1 = (LinearLayout) findViewById(R.id.ll_sub_d1);
		llUdHH = (LinearLayout) findViewById(R.id.ll_sub_ｈh);
		llUdHD1 = (LinearLayout) findViewById(R.id.ll_sub_hd1);
		llUdD0 = (LinearLayout) findViewById(R.id.ll_sub_d0);
		llUdSH1 = (LinearLayout) findViewById(R.id.ll_sub_sh1);

		btnSubUp[0] = (Button) findViewById(R.id.btn_sub_upa);
		btnSubUp[1] = (Button) findViewById(R.id.btn_sub_upc);
		btnSubUp[2] = (Button) findViewById(R.id.btn_sub_upn);
		btnSubUp[3] = (Button) findViewById(R.id.btn_sub_updg);
		btnSubUp[4] = (Button) findViewById(R.id.btn_sub_uph);
		btnSubUp[5] = (Button) findViewById(R.id.btn_sub_upd1);
		btnSubUp[6] = (Button) findViewById(R.id.btn_sub_uphd1);
		btnSubUp[7] = (Button) findViewById(R.id.btn_sub_upd0);
		btnSubUp[8] = (Button) findViewById(R.id.btn_sub_upsh1);
		btnSubUp[9] = (Button) findViewById(R.id.btn_sub_uphh);

		btnSubDwn[0] = (Button) findViewById(R.id.btn_sub_dwna);
		btnSubDwn[1] = (Button) findViewById(R.id.btn_sub_dwnc);
		btnSubDwn[2] = (Button) findViewById(R.id.btn_sub_dwnn);
		btnSubDwn[3] = (Button) findViewById(R.id.btn_sub_dwndg);
		btnSubDwn[4] = (Button) findViewById(R.id.btn_sub_dwnh);

		btnSubDwn[5] = (Button) findViewById(R.id.btn_sub_dwnd1);
		btnSubDwn[6] = (Button) findViewById(R.id.btn_sub_dwnhd1);
		btnSubDwn[7] = (Button) findViewById(R.id.btn_sub_dwnd0);
		btnSubDwn[8] = (Button) findViewById(R.id.btn_sub_dwnsh1);
		btnSubDwn[9] = (Button) findViewById(R.id.btn_sub_dwnhh);

		for (int i = 0; i <= 9; i++) {
			btnSubUp[i].setOnClickListener(this);
			btnSubDwn[i].setOnClickListener(this);
		}

		btnSubT0 = (Button) findViewById(R.id.btn_subt0);
		btnSubT1 = (Button) findViewById(R.id.btn_subt1);
		btnSubT0.setOnClickListener(this);
		btnSubT1.setOnClickListener(this);

		etUdA = (EditText) findViewById(R.id.et_sub_a);
		etUdC = (EditText) findViewById(R.id.et_sub_c);
		etUdN = (EditText) findViewById(R.id.et_sub_n0);
		etUdNr = (EditText) findViewById(R.id.et_sub_n1);
		etUdDg = (EditText) findViewById(R.id.et_sub_dg);
		etUdC1 = (EditText) findViewById(R.id.et_sub_c1);
		etUdC2 = (EditText) findViewById(R.id.et_sub_c2);
		etUdH = (EditText) findViewById(R.id.et_sub_h);
		etUdD1 = (EditText) findViewById(R.id.et_sub_d1);
		etUdH1 = (EditText) findViewById(R.id.et_sub_h1);
		etUdHH = (EditText) findViewById(R.id.et_sub_hh);
		etUdHD1 = (EditText) findViewById(R.id.et_sub_hd1);
		etUdD0 = (EditText) findViewById(R.id.et_sub_d0);
		etUdG1 = (EditText) findViewById(R.id.et_sub_g1);
		etUdGo = (EditText) findViewById(R.id.et_sub_go);
		etUdSh1 = (EditText) findViewById(R.id.et_sub_sh1);

		tvUdA = (TextView) findViewById(R.id.tv_sub_a);
		tvUdC = (TextView) findViewById(R.id.tv_sub_c);
		etUdE = (EditText) findViewById(R.id.et_bol_E0);
		etUdR = (EditText) findViewById(R.id.et_bol_R0);
		etUdR0 = (EditText) findViewById(R.id.et_sub_r0);
		etUdR1 = (EditText) findViewById(R.id.et_sub_r1);
		etUdR2 = (EditText) findViewById(R.id.et_sub_r2);
		etUdBn1 = (EditText) findViewById(R.id.et_bol_num1);

		etUdH1h = (EditText) findViewById(R.id.et_flg_tap0);
		etUdK0 = (EditText) findViewById(R.id.et_flg_k0);
		etUdG1go = (EditText) findViewById(R.id.et_flg_g0);
		etUdHho = (EditText) findViewById(R.id.et_flg_h0);

		// メインアクティビティ（初期画面、計算画面）からの値取得
		Intent intent = getIntent();

		// Folder of Flange.xls; subSheetSak and run build the file path from it and stSdFile.
		stSdDir = intent.getStringExtra("SdDir");

		// 初期画面から
		in0or1 = intent.getIntExtra("0or1", -1);
		// in0or1 is read just above; in15S defaults to -1, which matches none of the section codes
		// tested in subExSChk.
		in15S = intent.getIntExtra("in15S", -1);

		// 配列
		stInD = intent.getStringArrayExtra("String stIn");

		// String
		st15Sfo = intent.getStringExtra("String st15Sfo");
		// Suffixes combined with stSSi in the stress limit labels of subExSChk.
		st15Sfa = intent.getStringExtra("String st15Sfa");

		stGasZa = intent.getStringExtra("String stGasZa");

		stGasBasW = intent.getStringExtra("String stGasBasW");

		stGasBasGr = intent.getStringExtra("String stGasGr");

		stMaxBo = intent.getStringExtra("String stMaxBo");

		// Double
		doBo = intent.getDoubleExtra("double doBo", -1);
		// Numeric extras default to -1 (or -0.1 further down) when absent; these defaults would
		// simply flow into the displayed numbers, so the caller is expected to supply every key.
		doBoM = intent.getDoubleExtra("double doBoM", -1);
		doMaxBo = intent.getDoubleExtra("double doMaxBo", -1);
		doB = intent.getDoubleExtra("double doB", -1);
		flGaBRu = intent.getBooleanExtra("boolean flGaBRu", true);
		doG = intent.getDoubleExtra("double doG", -1);
		doH = intent.getDoubleExtra("double doH", -1);
		doHp = intent.getDoubleExtra("double doHp", -1);
		doWm1 = intent.getDoubleExtra("double doWm1", -1);
		doWm2 = intent.getDoubleExtra("double doWm2", -1);
		doAb = intent.getDoubleExtra("double doAb", -1);
		doAm = intent.getDoubleExtra("double doAm", -1);
		doAm1 = intent.getDoubleExtra("double doAm1", -1);
		doAm2 = intent.getDoubleExtra("double doAm2", -1);
		doWg = intent.getDoubleExtra("double doWg", -1);
		doHD = intent.getDoubleExtra("double doHD", -1);
		dohD = intent.getDoubleExtra("double dohD", -1);
		doMD = intent.getDoubleExtra("double doMD", -1);
		doHG = intent.getDoubleExtra("double doHG", -1);
		dohG = intent.getDoubleExtra("double dohG", -1);
		doMG = intent.getDoubleExtra("double doMG", -1);
		doHT = intent.getDoubleExtra("double doHT", -1);
		dohT = intent.getDoubleExtra("double dohT", -1);
		doMT = intent.getDoubleExtra("double doMT", -1);
		doMo1 = intent.getDoubleExtra("double doMo1", -1);
		doMo2 = intent.getDoubleExtra("double doMo2", -1);
		doTr1 = intent.getDoubleExtra("double doTr1", -1);
		doTr2 = intent.getDoubleExtra("double doTr2", -1);
		doTr3 = intent.getDoubleExtra("double doTr3", -1);
		doTr4 = intent.getDoubleExtra("double doTr4", -1);
		doTr5 = intent.getDoubleExtra("double doTr5", -1);
		doTr = intent.getDoubleExtra("double doTr", -1);
		doTrn = intent.getDoubleExtra("double doTrn", -1);
		doSheT = intent.getDoubleExtra("double doSheT", -1);
		doFlT = intent.getDoubleExtra("double doFlaT", -1);
		doFlB = intent.getDoubleExtra("double doId", -1);
		doFlR = intent.getDoubleExtra("double doR", -1);
		doG0 = intent.getDoubleExtra("double doG0", -1);
		doG1 = intent.getDoubleExtra("double doG1", -1);
		// Array extras have no default and come back null when absent; doK, doK1 and doStr are
		// indexed later, so the caller must put them.
		doK = intent.getDoubleArrayExtra("double doK");
		doK1 = intent.getDoubleArrayExtra("double doK1");
		doe = intent.getDoubleExtra("double doe", -0.1);
		dod = intent.getDoubleExtra("double dod", -0.1);
		doLL = intent.getDoubleExtra("double doL", -0.1);
		doStr = intent.getDoubleArrayExtra("double doStr");
		doGasMN = intent.getDoubleExtra("double doGasMN", -0.1);
		doBolMN = intent.getDoubleExtra("double doBolMN", -0.1);
		doBolJP = intent.getDoubleExtra("double doBolJP", -0.1);
		do15So1 = intent.getDoubleExtra("double do15So1", -0.1);
		do15So2 = intent.getDoubleExtra("double do15So2", -0.1);
		do15Sa1 = intent.getDoubleExtra("double do15Sa1", -0.1);
		do15Sa2 = intent.getDoubleExtra("double do15Sa2", -0.1);

		doTawami = intent.getDoubleExtra("double doTawami", -0.1);

		// stInD[4], [10], [71] and [76] hold "true" or another value; anything but exactly "true"
		// clears the flag.
		if (!stInD[4].equals("true")) {
			flgPM = false;
		}

		if (!stInD[10].equals("true")) {
			flgSiYN = false;
		}

		if (!stInD[71].equals("true")) {
			flgCalInp = false;
		}
		
		// The bolt-diameter label is the default and is replaced by the area label when bolts are
		// given by area.
		tvNreq.setText(getString(R.string.kyoutu_nreq));

		if (!stInD[76].equals("true")) {
			flgBolDb = false;
			tvNreq.setText(getString(R.string.kyoutu_nreqa));
		}

		// Both indexes must hold integer text, since parseInt throws otherwise; inFTy drives
		// nearly every layout branch below.
		inFTy = Integer.parseInt(stInD[9]);
		inGMTy = Integer.parseInt(stInD[8]);
		// Stays "" when EData cannot be read, which selects English labels in the language check
		// below.
		String stJorE = "";

		// DB初期設定
		try {
			// Same internal file the Save button appends to; the EData sheet holds the settings
			// read here.
			File fileE = new File(getFilesDir(), "FlangeLis.xls");
			FileInputStream finE = new FileInputStream(fileE);
			POIFSFileSystem fsE = new POIFSFileSystem(finE);
			HSSFWorkbook ebookE = new HSSFWorkbook(fsE);
			// Row 0 stores the settings as string cells in fixed columns 0 to 22; a blank or
			// non-numeric cell makes parseDouble throw and skips the rest of this block into the
			// catch.
			Sheet esheetE = ebookE.getSheet("EData");
			// 一番上の行取得
			Row rowE = esheetE.getRow(0);
			stSSi = rowE.getCell(0).getStringCellValue();
			stCAl = rowE.getCell(1).getStringCellValue();
			stWje = rowE.getCell(2).getStringCellValue();
			stPI314 = rowE.getCell(3).getStringCellValue();

			// 単位系判断
			stJorE = rowE.getCell(4).getStringCellValue();

			// Limits printed by subExSOK and used for the go and B/go checks of types 5, 6, 8 and
			// 10.
			doMP = Double.parseDouble(rowE.getCell(5).getStringCellValue());
			doMDT = Double.parseDouble(rowE.getCell(6).getStringCellValue());
			doMgo = Double.parseDouble(rowE.getCell(7).getStringCellValue());
			doMBgo = Double.parseDouble(rowE.getCell(8).getStringCellValue());

			// Printed in the type 7 deflection note of subExNote.
			doND = Double.parseDouble(rowE.getCell(9).getStringCellValue());
			doDL0 = Double.parseDouble(rowE.getCell(10).getStringCellValue());
			doDL1 = Double.parseDouble(rowE.getCell(11).getStringCellValue());

			// stTrYa and stCo decide the check label built further down.
			stTrYa = rowE.getCell(12).getStringCellValue();

			stCo = rowE.getCell(13).getStringCellValue();

			// Cells 14 and 15 are parsed as numbers and also echoed as text into stGasBoB, so
			// cells "7" and "3" give the header text "bo＞7, bo=3√bo".
			Cell c = rowE.getCell(14);
			doB635 = Double.parseDouble(c.getStringCellValue());
			stGasBoB = "bo＞" + c.getStringCellValue();
			c = rowE.getCell(15);
			doB252 = Double.parseDouble(c.getStringCellValue());
			stGasBoB = stGasBoB + ", bo=" + c.getStringCellValue() + "√bo";

			stSoTM = rowE.getCell(16).getStringCellValue();

			stDorM = rowE.getCell(17).getStringCellValue();

			stCode = rowE.getCell(18).getStringCellValue();

			// 余白寸法
			c = rowE.getCell(19);
			// Margin order follows setMargin in subFlgExl: [0] top, [1] bottom, [2] left, [3]
			// right, all in mm.
			doYohaku[0] = Double.parseDouble(c.getStringCellValue());

			c = rowE.getCell(20);
			doYohaku[1] = Double.parseDouble(c.getStringCellValue());

			c = rowE.getCell(21);
			doYohaku[2] = Double.parseDouble(c.getStringCellValue());

			c = rowE.getCell(22);
			doYohaku[3] = Double.parseDouble(c.getStringCellValue());

			// Row 1 cell 1 picks the starting mode, cell 12 feeds the fit value and cell 32 the
			// base of the D1 and HD1 editors.
			rowE = esheetE.getRow(1);

			// フランジ種類使用条件。0：tのみ　1:両方
			inTorTD = (int) rowE.getCell(1).getNumericCellValue();
			// 使用限界
			if (inFTy != 7) {
				// Skipped for type 7, whose fit value comes from stInD[69] below and whose D1 and
				// HD1 rows stay hidden.
				doGidF = rowE.getCell(12).getNumericCellValue();
				c = rowE.getCell(32);
				doUpDn[5] = c.getNumericCellValue();
				doUpDn[6] = doUpDn[5];
			}

			// ワークブックを閉じる
			ebookE.close();
			// インプットストリームを閉じる
			finE.close();

		} catch (Exception e) {
			// On any failure the fields keep their defaults and only a warning is logged; the
			// screen still opens.
			e.printStackTrace();
			Log.w("tly2: ", "stView: 読込エラーS");
		}
		
		// Formula text of the required gasket width, built with the stress prefix read from EData.
		tvGasr.setText("Nreq.=Ab･"+stSSi+"ba/"+getString(R.string.sub_gasr));
		
		// Stays disabled until a step makes the result differ from what the caller computed.
		btnRec.setEnabled(false);

		// Without a calculated result there is nothing to save, write or adjust, so these buttons
		// are disabled and the thickness fields drawn as inactive.
		if (in0or1 == 0) {
			btnSave.setEnabled(false);
			btnWrite.setEnabled(false);
			btnRec.setEnabled(false);
			btnTUp.setEnabled(false);
			btnTDwn.setEnabled(false);
			etFlT.setBackgroundResource(R.drawable.edit_txt_off);
			etFlTn.setBackgroundResource(R.drawable.edit_txt_off);
			etFlTnp.setBackgroundResource(R.drawable.edit_txt_off);
		}

		// The taper row applies only to flange type 0; the same test runs again further down.
		if (!stInD[9].equals("0")) {
			llTaper.setVisibility(android.view.View.GONE);
		}

		// 言語によって単位を変更
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			// Japanese labels need both a device locale exactly equal to Japan and "J" in EData
			// cell 4; inJorE then selects column 0 or 1 of every label table.
			if (stJorE.equals("J")) {
				inJorE = 0;
			} else {
				inJorE = 1;
			}
		} else {
			inJorE = 1;
		}
		
		// Types 0 to 4 and 9 get a stress check label, type 7 a thickness or deflection label, and
		// all other types a tr or stress label chosen by stSoTM.
		int inI = Integer.parseInt(stInD[9]);
		if(inI >= 0 && inI <= 4 || inI == 9){
			// With stCo "true" the label shows the 1.5 and 2.5 factors on the allowable stresses.
			if (stCo.equals("true")) {
				st1525 = stSSi + "H≦1.5" + stSSi + "f or 2.5" + stSSi + "n";
			} else {
				st1525 = stSSi + "H≦" + stSSi + "f or " + stSSi + "n";
			}
		}else if(inI == 7){
			if (stTrYa.equals("tr")) {
				st1525 = "tr≦t";
			}else{
				st1525 = "Ya≦Y";
			}
			// The type 7 label carries a note string from resources after the comparison.
			st1525 = st1525 + " (" + getString(R.string.flangedata7) + ")";
		}else{
			if (stSoTM.equals("tr")) {
				st1525 = "tr≦t";
			} else {
				st1525 = stSSi + "T≦" + stSSi + "f";
			}
		}

		// Label pair for the pressure line of the header, chosen below by inJorE.
		String[] stI = new String[2];
		stI[0] = "";
		stI[1] = "";

		stI[0] = stMojKyo[33][0];
		stI[1] = stMojKyo[33][1];
		// Any value other than "Des" switches the pressure, temperature and allowable-stress
		// labels to the maximum allowable working rows 30, 31 and 34; final only fixes the array
		// reference, so these writes change the table for this activity.
		if (!stDorM.equals("Des")) {
			// 計画に合わせて変更
			stMojKyo[3][0] = stMojKyo[30][0];
			stMojKyo[3][1] = stMojKyo[30][1];
			stMojKyo[4][0] = stMojKyo[31][0];
			stMojKyo[4][1] = stMojKyo[31][1];
			stMojKyo[7][0] = "許容応力(最高使用温度)";
			stMojKyo[26][1] = "MAW Temp.";
			stI[0] = stMojKyo[34][0];
			stI[1] = stMojKyo[34][1];
		}

		// フランジの形状表示
		tvSubFlg.setText(stCode);

		// Header line: the pi symbol, the check label, the gasket width rule and the pressure
		// label in the current language.
		tvSubFlg0.setText("π=" + stPI314 + ", " + st1525 + "\n" + stGasBoB
				+ ", P；" + stI[inJorE]);

		EditText etBoGaFl;

		etBoGaFl = (EditText) findViewById(R.id.et_bol_mpich1);
		// Minimum bolt pitch B3 from stInD[25], also the lower limit in subBoltP.
		etBoGaFl.setText(String.valueOf(stInD[25]));
		
		double doVal;

		// First pitch check with the caller's actual pitch doBolJP; stInD[24], [44] and [30] are
		// passed as Db, tb and m.
		subBoltP(doBolJP, Double.parseDouble(stInD[24]),
				Double.parseDouble(stInD[44]),
				Double.parseDouble(stInD[30]));

		// 上下値 ⑦
		doUpDn[0] = Double.valueOf(stInD[37]);
		// Bases of A (stInD[37]), C (stInD[38]) and Dg (stInD[36]).
		doUpDn[1] = Double.valueOf(stInD[38]);
		doUpDn[3] = Double.valueOf(stInD[36]);

		// R,C0オフセット値
		doRofC = doFlR;
		// C0 = (C − Dg − Db)/2, e.g. C 300, Dg 240 and Db 20 give 20; stored so subRSun can decide
		// the C down button before subC0Sun ever runs.
		doC0ofC = (doUpDn[1] - doUpDn[3] - Double
				.valueOf(stInD[24])) / 2.0;

		// 上下
		if (inGMTy == 5) {
			// Gasket type 5 steps the width w (stInD[34]); every other type steps N (stInD[33]).
			doUpDn[2] = Double.valueOf(stInD[34]);
		} else {
			doUpDn[2] = Double.valueOf(stInD[33]);
		}

		// cとnの嵌め合いチェック　+で嵌め合い
		doGidF = doUpDn[3] - 2 * doUpDn[2] - 2
				* doGidF;

		// doGidF, computed just above, becomes Dg − 2N − 2·cell; with Dg 240, N 15 and cell 5 it
		// is 200, and subC2Sun then shows (240 − 200)/2 − 15 = 5, so C2 starts equal to the cell
		// value. Type 7 uses stInD[69] instead, or 0 when blank.
		if (inFTy == 7) {
			if (stInD[69].equals("")) {
				doGidF = 0;
			} else {
				doGidF = Double.valueOf(stInD[69]);
			}
		}

		// Blank entries leave the bases at 0; h seeds both the H editor [4] and the HH editor [9].
		if (!stInD[40].equals("")) {
			doUpDn[4] = Double.valueOf(stInD[40]);
			doUpDn[9] = Double.valueOf(stInD[40]);
		}

		if (!stInD[41].equals("")) {
			doUpDn[7] = Double.valueOf(stInD[41]);
		}

		if (!stInD[49].equals("")) {
			doUpDn[8] = Double.valueOf(stInD[49]);
		}

		// E = (A − C)/2, checked against stInD[62] by subESun.
		subESun(doUpDn[0], doUpDn[1]);

		// Minimum E from stInD[62], shown next to the computed E.
		etBoGaFl = (EditText) findViewById(R.id.et_bol_E1);
		etBoGaFl.setText(String.valueOf(stInD[62]));

		// Type 7 has no R row; other types compute R from C and the EData base in doUpDn[5].
		if (stInD[9].equals("7")) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_bol_R);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			subRSun(doUpDn[1], doUpDn[5]);
		}

		etBoGaFl = (EditText) findViewById(R.id.et_bol_R1);
		etBoGaFl.setText(String.valueOf(stInD[63]));

		double doV;

		doVal = doBolMN;

		// Going through String.valueOf keeps the shown digits, so CEILING at one decimal rounds up
		// what the user sees: 7.21 becomes 7.3 while 7.2 stays 7.2.
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(doVal));
		doV = bigDecimal.setScale(1, RoundingMode.CEILING).doubleValue();
		doBolNrKiriage = doV;
		// Without a calculated result the required value is blanked and greyed.
		if (in0or1 == 0) {
			etUdBn1.setText(String.valueOf(""));
			etUdBn1.setBackgroundColor(Color.GRAY);
		} else {
			etUdBn1.setText(String.valueOf(doV));
		}

		etBoGaFl = (EditText) findViewById(R.id.et_bol_num0);
		etBoGaFl.setText(String.valueOf(stInD[26]));
		// A bolt count that is not a multiple of four, e.g. 10 (10 % 4 = 2), reveals the ll_bol_4
		// note and turns the count red; stInD[26] must hold an integer.
		if (Integer.parseInt(stInD[26]) % 4 > 0) {
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_bol_4);
			llBoGaFl.setVisibility(android.view.View.VISIBLE);
			etBoGaFl.setTextColor(Color.RED);
		}

		// ガスケット計算方式5以外のみフランジ強度のN下限表示
		if (stInD[8].equals("5")) {
			// Ring gaskets (type 5) skip the required-width check entirely.
			flNote2 = false;
		} else {

			doVal = doGasMN;

			BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(doVal));
			// Required N rounded up to two decimals, kept for subEtN, which recolours N after
			// every N step.
			doV = bigDecimal1.setScale(2, RoundingMode.CEILING).doubleValue();
			doGasMNKiriage = doV;

			// 初期画面から来た場合の補正
			etBoGaFl = (EditText) findViewById(R.id.et_gas_n0);
			// An actual N below the required value turns both N fields red; stInD[33] must be
			// numeric here for every gasket type but 5.
			if (in0or1 != 0
					&& Double.parseDouble(stInD[33]) < doV) {
				etBoGaFl.setTextColor(Color.RED);
				flNote2 = false;
				etUdN.setTextColor(Color.RED);
			}
			etBoGaFl.setText(String.valueOf(stInD[33]));
			etBoGaFl = (EditText) findViewById(R.id.et_gas_n1);
			if (in0or1 == 0) {
				etBoGaFl.setText(String.valueOf(""));
				etBoGaFl.setBackgroundColor(Color.GRAY);
			} else {
				etBoGaFl.setText(String.valueOf(doV));
			}

			// サブ画面N補正時の基準値
			etUdNr.setText(String.valueOf(doV));
		}
		
		// フランジ厚さ限界値
		doVal = doTr;
		// Required t rounded up to two decimals, e.g. 21.301 becomes 21.31.
		BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(doVal));
		doV = bigDecimal1.setScale(2, RoundingMode.CEILING).doubleValue();
		doTrKiriage = doV;

		// t is the difference of two entries chosen by flange and gasket type; BigDecimal on the
		// entry strings keeps the subtraction exact, so "25.5" − "1.5" shows "24.0".
		BigDecimal bdIt;
		if (stInD[9].equals("7")) {
			// For type 7 the first entry depends on the gasket type: 46 for types 5 and 6, 44 for
			// types 3 and 4, 45 otherwise, always less stInD[48].
			if (stInD[8].equals("5") || stInD[8].equals("6")) {
				BigDecimal bdI1 = new BigDecimal(stInD[46]);
				BigDecimal bdI2 = new BigDecimal(stInD[48]);
				bdIt = bdI1.subtract(bdI2);
			} else {
				if (stInD[8].equals("3") || stInD[8].equals("4")) {
					BigDecimal bdI1 = new BigDecimal(stInD[44]);
					BigDecimal bdI2 = new BigDecimal(stInD[48]);
					bdIt = bdI1.subtract(bdI2);
				} else {
					BigDecimal bdI1 = new BigDecimal(stInD[45]);
					BigDecimal bdI2 = new BigDecimal(stInD[48]);
					bdIt = bdI1.subtract(bdI2);
				}
			}
		} else {
			// Every other flange type uses stInD[45] − stInD[47].
			BigDecimal bdI1 = new BigDecimal(stInD[45]);
			BigDecimal bdI2 = new BigDecimal(stInD[47]);
			bdIt = bdI1.subtract(bdI2);
		}

		etFlT.setText(String.valueOf(bdIt));
		// Base value that the thickness steps add to in onClick.
		doFlT0 = bdIt.doubleValue();

		// A t below the required value turns red, disables Write and clears flgBorR for the rest
		// of the session, then forces the thickness-only mode through onClick(btnSubT0) with the
		// detailed mode button disabled.
		if (in0or1 != 0 && doV > doFlT0) {
			etFlT.setTextColor(Color.RED);
			flgBtbUD1 = false;
			etFlT.setBackgroundColor(Color.LTGRAY);
			btnWrite.setEnabled(false);
			flgBorR = false;
			btnSubT1.setEnabled(false);
			onClick(btnSubT0);
		}
		// Without a result the required field is blanked and greyed, so nothing parses it.
		if (in0or1 == 0) {
			etFlT1.setText(String.valueOf(""));
			etFlT1.setBackgroundColor(Color.GRAY);
		} else {
			etFlT1.setText(String.valueOf(doV));
		}

		BigDecimal bdItn = bdIt;
		// Type 7 also checks tn = stInD[45] − stInD[47] against the required value doTrn, with the
		// same failure handling as t.
		if (stInD[9].equals("7")) {
			doVal = doTrn;
			BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal2.setScale(2, RoundingMode.CEILING).doubleValue();

			BigDecimal bdI1 = new BigDecimal(stInD[45]);
			BigDecimal bdI2 = new BigDecimal(stInD[47]);
			bdItn = bdI1.subtract(bdI2);

			etFlTn.setText(String.valueOf(bdItn));
			doFlTn0 = bdItn.doubleValue();

			if (in0or1 != 0 && doV > doFlTn0) {
				etFlTn.setTextColor(Color.RED);
				flgBtbUD2 = false;
				etFlTn.setBackgroundColor(Color.LTGRAY);
				btnWrite.setEnabled(false);
				flgBorR = false;
				btnSubT1.setEnabled(false);
				onClick(btnSubT0);
			}

			if (in0or1 == 0) {
				etFlTn1.setText(String.valueOf(""));
				etFlTn1.setBackgroundColor(Color.GRAY);
			} else {
				etFlTn1.setText(String.valueOf(doV));
			}
		} else {
			// Other types hide the tn row, which makes onClick skip tn when stepping.
			llFlTn.setVisibility(android.view.View.GONE);
		}

		// The tnp row needs type 7 with both flags set; it shows the thinner of t and tn against
		// doTr5 rounded up.
		if (stInD[9].equals("7") && flgSiYN && flgPM) {
			doVal = doTr5;
			BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal2.setScale(2, RoundingMode.CEILING).doubleValue();

			if (doFlT0 < doFlTn0) {
				etFlTnp.setText(String.valueOf(bdIt));
			} else {
				etFlTnp.setText(String.valueOf(bdItn));
			}

			// Fails when the required value exceeds either t or tn, i.e. the thinner one.
			if (in0or1 != 0 && (doV > doFlTn0 || doV > doFlT0)) {
				etFlTnp.setTextColor(Color.RED);
				flgBtbUD3 = false;
				etFlTnp.setBackgroundColor(Color.LTGRAY);
				btnWrite.setEnabled(false);
				flgBorR = false;
				btnSubT1.setEnabled(false);
				onClick(btnSubT0);
			}

			if (in0or1 == 0) {
				etFlTnp1.setText(String.valueOf(""));
				etFlTnp1.setBackgroundColor(Color.GRAY);
			} else {
				etFlTnp1.setText(String.valueOf(doV));
			}
		} else {
			llFlTnp.setVisibility(android.view.View.GONE);
		}

		// フランジtのチェック
		if (!flgBtbUD1 || !flgBtbUD2 || !flgBtbUD3) {
			// A failing thickness at zero steps must not be reduced further, so thickness down
			// starts disabled.
			btnTDwn.setEnabled(false);
		}

		// 初期設定に応じたテーパ寸法入力可・不可
		if (stInD[9].equals("0")) {
			// Taper ratio from the D1 base and h; only flange type 0 shows it.
			subH1hSun(doUpDn[5], doUpDn[4]);
		}

		// 初期設定に応じたK寸法表示・非表示
		if (stInD[9].equals("7")) {
			// Type 7 has no K row; others show K = A/B through subKSun.
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_flg_k);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			subKSun(doUpDn[0], doFlB);
		}

		// 初期設定に応じた図参照G,G1 0,1,4 入力可　5,6,7,8,10 非表示　その他 比較
		if (stInD[9].equals("5") || stInD[9].equals("6")
				|| stInD[9].equals("10") || stInD[9].equals("7")
				|| stInD[9].equals("8")) {
			// Types 5, 6, 7, 8 and 10 hide the g1/go row.
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_flg_gg);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			if (stInD[9].equals("0") || stInD[9].equals("1")
					|| stInD[9].equals("4")) {
				// Types 0, 1 and 4 compute g1/go from D1; types 2, 3 and 9 from HD1 and D0 in
				// subG1goSun1.
				subG1goSun(doUpDn[5]);

			} else {

				subG1goSun1(doUpDn[6], doUpDn[7]);
			}
		}

		// 初期設定に応じたフランジh-ho不可設定
		if (stInD[9].equals("1") || stInD[9].equals("5")
				|| stInD[9].equals("6") || stInD[9].equals("7")
				|| stInD[9].equals("8") || stInD[9].equals("10")) {
			// Types 1, 5, 6, 7, 8 and 10 hide the h/ho row; the rest check h against √(B·go).
			LinearLayout llBoGaFl;
			llBoGaFl = (LinearLayout) findViewById(R.id.ll_flg_hh);
			llBoGaFl.setVisibility(android.view.View.GONE);
		} else {
			subHhoSun(doUpDn[4], doG0);
		}

		// Repeats the taper-row rule, so the row stays hidden for every type but 0.
		if (!stInD[9].equals("0")) {
			llTaper.setVisibility(android.view.View.GONE);
		}

		// 初期設定に応じた平面度項目
		if (stInD[9].equals("5") || stInD[9].equals("6")
				|| stInD[9].equals("10") || stInD[9].equals("8")) {
			// 図表参照
			etBoGaFl = (EditText) findViewById(R.id.et_flg_go1);
			// Types 5, 6, 8 and 10 show go and B/go beside their EData limits doMgo and doMBgo.
			etBoGaFl.setText("≦ " + String.valueOf(doMgo));
			// 初期情報go
			etBoGaFl = (EditText) findViewById(R.id.et_flg_go);
			// go is shown rounded to three decimals and turns red above its limit.
			subMarume1(String.valueOf(doG0), etBoGaFl);
			if (doG0 > doMgo) {
				etBoGaFl.setTextColor(Color.RED);
			}

			etBoGaFl = (EditText) findViewById(R.id.et_flg_bgo1);
			etBoGaFl.setText("≦ " + String.valueOf(doMBgo));
			// B/go rounded up to three decimals: B 500 and go 12 give 41.666… and show 41.667.
			doVal = doFlB / doG0;
			BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(doVal));
			doV = bigDecimal2.setScale(3, RoundingMode.CEILING).doubleValue();
			// 初期情報B/go
			etBoGaFl = (EditText) findViewById(R.id.et_flg_bgo);
			etBoGaFl.setText(String.valueOf(doV));
			// Stored for the usage-limit table of subExSOK.
			doBGo = doV;
			if (doV > doMBgo) {
				etBoGaFl.setTextColor(Color.RED);
			}
		} else {
			// Other types hide both rows.
			llFlago.setVisibility(android.view.View.GONE);
			llFlaBgo.setVisibility(android.view.View.GONE);
		}

		// First call sets button visibility once; the mode buttons call subUdView(1), which only
		// refreshes the editor rows.
		subUdView(0);

		// Starting mode from EData; a failing thickness above has already set inTorTD to 0, so the
		// screen then stays in the thickness-only mode.
		if (inTorTD == 0) {
			onClick(btnSubT0);
		} else {
			onClick(btnSubT1);
		}

		// Editors in the same order as btnSubUp and btnSubDwn, so index i links the value, its
		// base doUpDn[i] and its buttons.
		EditText[] viEt = { etUdA, etUdC, etUdN, etUdDg, etUdH,
				etUdD1, etUdHD1, etUdD0, etUdSh1, etUdHH };

		// subMarume0 drops a trailing ".0", so 24.0 shows as 24.
		for (int i1 = 0; i1 <= 9; i1++) {

			subMarume0(String.valueOf(doUpDn[i1]), viEt[i1]);
		}

		// C1 uses stInD[77] as the third dimension; C2 uses the fit value computed above.
		subC1Sun(doUpDn[1], doUpDn[3],
				Double.valueOf(stInD[77]));
		subC2Sun(doUpDn[3], doUpDn[2], doGidF);

		// H1 starts as g1 − go; the D1 steps later add half a step to it.
		subMarume0(String.valueOf(doG1 - doG0), etUdH1);
		subMarume0(String.valueOf(doG0), etUdGo);
		subMarume0(String.valueOf(doG1), etUdG1);

		// せり上がり部の上下ボタン
		double doI;
		// h-like value for the down-button checks: the H base for types 0 and 4, HH for types 2, 3
		// and 9, Sh1 for the rest.
		if (stInD[9].equals("0") || stInD[9].equals("4")) {
			doI = doUpDn[4];
		} else {
			if (stInD[9].equals("2") || stInD[9].equals("3")
					|| stInD[9].equals("9")) {
				doI = doUpDn[9];
			} else {
				doI = doUpDn[8];
			}
		}
		// Sets the initial down-button state of each editor: index 1 checks N, indexes 4 and 0
		// check g1 − go and h, 2 and 3 check HD1 and D0, 5 and 6 check HH and Sh1.
		for (int i = 0; i <= 6; i++) {
			double doI1;
			if (i == 1) {
				doI1 = doUpDn[2];
			} else {
				doI1 = doG1 - doG0;
			}
			subUpDnBtnTF(i, doI, doI1, doUpDn[6], doUpDn[7]);
		}

		// A long press jumps to the bottom and flips the direction, so the next short press walks
		// back up.
		btnUpDn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				sc1.fullScroll(ScrollView.FOCUS_DOWN);
				flgUpDwn = true;
				return true;
			}
		});

		// A long press on Fin does not finish; it scrolls to the top and makes the next btnUpDn
		// press walk down.
		btnFin.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				sc1.fullScroll(ScrollView.FOCUS_UP);
				flgUpDwn = false;
				return true;
			}
		});


	}


	/**
	 * Single handler for every button. The mode block is a separate if, the thickness and
	 * dimension blocks form one chain, and Save, Fin, UpDn, Rec and Write form another, so only
	 * the blocks matching v run. onCreate also calls it directly with btnSubT0 or btnSubT1.
	 */
	@Override
	public void onClick(View v) {
		// button Dim T
		if (v == btnSubT0 || v == btnSubT1) {
			// The chosen mode button turns orange and the other grey, then subUdView(1) shows or
			// hides the editor rows for the new mode.
			if (v == btnSubT0) {
				subSwich(btnSubT0, btnSubT1, 0);
				inTorTD = 0;
			} else {
				subSwich(btnSubT0, btnSubT1, 1);
				inTorTD = 1;
			}
			// 画面表示切り替え
			subUdView(1);
		}
		
		// Button
		if (v == btnTUp || v == btnTDwn) {
			// 計算有効化再ロード
			btnRec.setEnabled(true);
			// Any pending thickness change makes the caller's result stale, so Write and Save stay
			// off until the steps return to zero.
			btnWrite.setEnabled(false);
			btnSave.setEnabled(false);

			double doI;
			BigDecimal bdIt;
			BigDecimal bdItn;

			if (v == btnTUp) {
				inTpm++;
			} else {
				inTpm--;
			}
			// 値変更(inTpmを2で割る)
			doI = inTpm;
			// One press is half a millimetre: inTpm −3 gives −1.5, so t 24.0 becomes 22.5;
			// BigDecimal on the string forms keeps the sum free of binary drift, and a negative
			// result is shown as 0.
			doI = doI / 2;
			// 小数点処理
			bdIt = (new BigDecimal(String.valueOf(doFlT0)))
					.add(new BigDecimal(String.valueOf(doI)));
			bdItn = bdIt;
			doI = bdIt.doubleValue();
			if (doI < 0) {
				doI = 0;
			}

			subMarume0(String.valueOf(doI), etFlT);
			// 制限値以下を赤字にする
			if (doI < Double.parseDouble(etFlT1.getText().toString())) {
				// Below the required value parsed from etFlT1 turns t red and clears flgBtbUD1; at
				// or above restores the normal look.
				etFlT.setTextColor(Color.RED);
				flgBtbUD1 = false;
				etFlT.setBackgroundColor(Color.LTGRAY);
			} else {
				etFlT.setTextColor(Color.BLACK);
				flgBtbUD1 = true;
				etFlT.setBackgroundResource(R.drawable.text_edit);
			}
			// 同時配置の場合
			if (llFlTn.getVisibility() == View.VISIBLE) {
				// 値変更
				doI = inTpm;
				// tn is offset by the same number of half-millimetre steps from its own base
				// doFlTn0.
				doI = doI / 2;
				// 小数点処理
				bdItn = (new BigDecimal(String.valueOf(doFlTn0)))
						.add(new BigDecimal(String.valueOf(doI)));
				doI = bdItn.doubleValue();
				if (doI < 0) {
					doI = 0;
				}

				subMarume0(String.valueOf(doI), etFlTn);
				// 制限値以下を赤字にする
				if (doI < Double.parseDouble(etFlTn1.getText().toString())) {
					etFlTn.setTextColor(Color.RED);
					flgBtbUD2 = false;
					etFlTn.setBackgroundColor(Color.LTGRAY);
				} else {
					etFlTn.setTextColor(Color.BLACK);
					flgBtbUD2 = true;
					etFlTn.setBackgroundResource(R.drawable.text_edit);
				}
			}
			// 差分の場合
			if (llFlTnp.getVisibility() == View.VISIBLE) {
				// tnp follows whichever original thickness was thinner; when the tn row is hidden
				// bdItn still equals bdIt.
				if (doFlT0 < doFlTn0) {
					doI = bdIt.doubleValue();
				} else {
					doI = bdItn.doubleValue();
				}
				if (doI < 0) {
					doI = 0;
				}

				subMarume0(String.valueOf(doI), etFlTnp);
				// 制限値以下を赤字にする
				if (doI < Double.parseDouble(etFlTnp1.getText().toString())) {
					etFlTnp.setTextColor(Color.RED);
					flgBtbUD3 = false;
					etFlTnp.setBackgroundColor(Color.LTGRAY);
				} else {
					etFlTnp.setTextColor(Color.BLACK);
					flgBtbUD3 = true;
					etFlTnp.setBackgroundResource(R.drawable.text_edit);
				}
			}
			// 元に戻した場合ボタンを有効化
			if (inTpm == 0) {
				// Back at zero steps the result matches the caller's again, so Save returns, Rec
				// goes away and Write comes back unless a thickness failed at start.
				btnRec.setEnabled(false);
				btnSave.setEnabled(true);
				if (flgBorR) {
					btnWrite.setEnabled(true);
				}
			}
			// 規定値以下の場合(ボタンマイナス無効化)
			if ((flgBtbUD1 == true && flgBtbUD2 == true && flgBtbUD3 == true)
					|| inTpm > 0) {
				// Down is allowed while every thickness passes, or while steps above the base
				// remain to be undone; a failing thickness at zero or fewer steps blocks it.
				btnTDwn.setEnabled(true);
			} else {
				btnTDwn.setEnabled(false);
			}

			// ボルトの計算(フランジ厚の変更部分を追加)
			doI = inTpm;
			// The bolt pitch check is redone with the bolt-position thickness stInD[44] raised by
			// the same half-millimetre steps.
			doI = doI / 2;
			double doI1 = Double.parseDouble(stInD[24]);
			double doI2 = doI + Double.parseDouble(stInD[44]);

			double doI3 = Double.parseDouble(stInD[30]);

			// ボルトの計算
			subBoltP(doBolJP, doI1, doI2, doI3);

			// 　値が0でない場合ボタン無効化
			EditText[] viEt = new EditText[10];
			// viEt matches the button index order, so index i greys the editor that belongs to
			// btnSubUp[i] and btnSubDwn[i].
			viEt[0] = etUdA;
			viEt[1] = etUdC;
			viEt[2] = etUdN;
			viEt[3] = etUdDg;
			viEt[4] = etUdH;
			viEt[5] = etUdD1;
			viEt[6] = etUdHD1;
			viEt[7] = etUdD0;
			viEt[8] = etUdSh1;
			viEt[9] = etUdHH;

			// Dimension steps are unlocked only when no thickness step is pending, which keeps the
			// two kinds of change apart.
			if (inTpm == 0) {

				for (int i = 0; i <= 9; i++) {
					btnSubUp[i].setEnabled(true);
					btnSubDwn[i].setEnabled(true);
					viEt[i].setBackgroundResource(R.drawable.text_edit);
				}
				etUdH1.setBackgroundResource(R.drawable.text_edit);
				etUdGo.setBackgroundResource(R.drawable.text_edit);
				etUdG1.setBackgroundResource(R.drawable.text_edit);
			} else {
				for (int i = 0; i <= 9; i++) {
					btnSubUp[i].setEnabled(false);
					btnSubDwn[i].setEnabled(false);
					viEt[i].setBackgroundResource(R.drawable.edit_txt_off);
				}
				etUdH1.setBackgroundResource(R.drawable.edit_txt_off);
				etUdGo.setBackgroundResource(R.drawable.edit_txt_off);
				etUdG1.setBackgroundResource(R.drawable.edit_txt_off);
			}

		}
		else if (v == btnSubUp[0] || v == btnSubUp[1] || v == btnSubUp[2]
				|| v == btnSubUp[3] || v == btnSubUp[4] || v == btnSubUp[5]
				|| v == btnSubUp[6] || v == btnSubUp[7] || v == btnSubUp[8]
				|| v == btnSubUp[9] || v == btnSubDwn[0] || v == btnSubDwn[1]
				|| v == btnSubDwn[2] || v == btnSubDwn[3] || v == btnSubDwn[4]
				|| v == btnSubDwn[5] || v == btnSubDwn[6] || v == btnSubDwn[7]
				|| v == btnSubDwn[8] || v == btnSubDwn[9]) {
			// 計算有効化再ロード
			btnRec.setEnabled(true);
			// A dimension change also makes the result stale, so Write and Save turn off and Rec
			// turns on.
			btnWrite.setEnabled(false);
			btnSave.setEnabled(false);

			// Each button matches exactly one index of one array; inBtnNo tells subEtSet which
			// value and which dependent checks to refresh.
			int inBtnNo = 0;
			for (int i = 0; i <= 9; i++) {
				if (v == btnSubUp[i]) {
					inBtnNo = i;
					inUDpm[i] = inUDpm[i] + 1;
				}
			}

			for (int i = 0; i <= 9; i++) {
				if (v == btnSubDwn[i]) {
					inBtnNo = i;
					inUDpm[i] = inUDpm[i] - 1;
				}
			}

			// 値変更
			subEtSet(inBtnNo);

			// ********************************************
			// 同時配置の場合に0に戻す処理
			// ********************************************
			// 値が全て0に戻った場合
			if (inUDpm[0] == 0 && inUDpm[1] == 0
					&& inUDpm[2] == 0 && inUDpm[3] == 0
					&& inUDpm[4] == 0 && inUDpm[5] == 0
					&& inUDpm[6] == 0 && inUDpm[7] == 0
					&& inUDpm[8] == 0 && inUDpm[9] == 0) {

				// With every dimension step back at zero, the thickness buttons come back, unless
				// the caller sent no result.
				if (in0or1 == 0) {
					btnTUp.setEnabled(false);
					btnTDwn.setEnabled(false);
					etFlT.setBackgroundResource(R.drawable.edit_txt_off);
					etFlTn.setBackgroundResource(R.drawable.edit_txt_off);
					etFlTnp.setBackgroundResource(R.drawable.edit_txt_off);

				} else {
					btnTUp.setEnabled(true);
					btnTDwn.setEnabled(true);
					etFlT.setBackgroundResource(R.drawable.text_edit);
					etFlTn.setBackgroundResource(R.drawable.text_edit);
					etFlTnp.setBackgroundResource(R.drawable.text_edit);
				}
				// At zero steps Save returns and Write returns unless flgBorR was cleared in
				// onCreate; subEtT and subEtN then redraw t and N against their limits.
				btnRec.setEnabled(false);
				btnSave.setEnabled(true);
				if (flgBorR) {
					btnWrite.setEnabled(true);
				}
				// EditText値の変更
				subEtT(doFlT0, 0);
				// The required-value fields return to their normal look.
				subEtN(0);
				btnSubT0.setEnabled(true);
			} else {
				// While any dimension step is pending the thickness is locked and its required
				// value greyed.
				btnTUp.setEnabled(false);
				btnTDwn.setEnabled(false);
				etFlT.setBackgroundResource(R.drawable.edit_txt_off);
				etFlTn.setBackgroundResource(R.drawable.edit_txt_off);
				etFlTnp.setBackgroundResource(R.drawable.edit_txt_off);
				subEtT(doFlT0, 1);
				// The required N and bolt figures are greyed only when N or Dg, the inputs of
				// those figures, carry steps.
				if (inUDpm[2] == 0 && inUDpm[3] == 0) {
					subEtN(0);
				} else {
					subEtN(1);
				}
				// Leaving the detailed mode is blocked while dimension steps are pending, since
				// the thickness-only mode shows no dimension editors.
				btnSubT0.setEnabled(false);
			}
		}
		// List保存
		if (v == btnSave) {
			// History book in the app's internal files folder, the same file onCreate reads EData
			// from.
			String stSdPath = "FlangeLis.xls";
			File aFile = new File(getFilesDir(), stSdPath);
			File outDir = aFile.getParentFile();
			// mkdir only creates the last level and returns false when the folder already exists,
			// which is ignored here.
			outDir.mkdir(); // ディレクトリが無ければ作成する

			String stMsg = getString(R.string.toast_save);
			// Without the file a new workbook gets only the List10 sheet; an existing book is
			// expected to contain List10, Dis10, Fla10, She10, Bol10 and Gas10 or Rtj10.
			if (!aFile.exists()) {
				// テンプレートファイルがNGの場合
				Workbook wb = new HSSFWorkbook();
				Sheet sheet1 = wb.createSheet("List10");
				// Appends the record unless an identical one exists, and shows the matching toast.
				subWData(sheet1, stMsg);

				FileOutputStream outStream = null;
				try {

					// The stream and workbook are closed in finally whether or not the write
					// succeeded.
					outStream = new FileOutputStream(aFile);
					wb.write(outStream);
				} catch (IOException e) {
					Log.w("FileUtils", "Error writing " + aFile, e);
				} catch (Exception e) {
					Log.w("FileUtils", "Failed to save file", e);
				} finally {
					try {
						if (null != outStream)
							outStream.close();
						wb.close();
					} catch (Exception ex) {
					}
				}
			} else {
				try {
					FileInputStream myInput = new FileInputStream(aFile);

					// POIFSFileSystem オブジェクトの生成
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					// Workbook の生成
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

					// テンプレートファイルがOKの場合
					Sheet sheet1 = myWorkBook.getSheet("List10");
					// Full 78-field record, deduplicated and capped at ten rows.
					subWData(sheet1, stMsg);

					sheet1 = myWorkBook.getSheet("Dis10");
					// Each short history sheet stores a few stInD fields as one row, e.g. Dis10
					// keeps stInD[0] and stInD[1], the symbol and description printed in the sheet
					// header.
					subWData2(sheet1, 0, 1, -1, -1, -1, -1, -1);

					sheet1 = myWorkBook.getSheet("Fla10");
					// Fla10, She10 and Bol10 keep the material and the two allowable stresses of
					// the flange, the neck and the bolts, as printed by subExKyotu.
					subWData2(sheet1, 5, 6, 7, -1, -1, -1, -1);

					sheet1 = myWorkBook.getSheet("She10");
					subWData2(sheet1, 12, 13, 14, -1, -1, -1, -1);

					sheet1 = myWorkBook.getSheet("Bol10");
					subWData2(sheet1, 19, 20, 21, -1, -1, -1, -1);

					// Ring gaskets (type 5) go to Rtj10, every other gasket type to Gas10.
					if (stInD[8].equals("5")) {
						sheet1 = myWorkBook.getSheet("Rtj10");
					} else {
						sheet1 = myWorkBook.getSheet("Gas10");
					}
					// Gasket fields 27 to 31 plus 66, the English gasket name that subExKyotu
					// prints.
					subWData2(sheet1, 27, 28, 29, 30, 31, 66, -1);

					// 保存はテンプレを直接上書きする
					FileOutputStream os = new FileOutputStream(aFile);
					// The whole book is written back over the same file, replacing it.
					myWorkBook.write(os);
					os.close();

					myWorkBook.close();

				} catch (IOException e) {
					Log.w("FileUtils", "Error writing ", e);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("処理が失敗しました1");
					Log.w("FileUtils", "Failed to save file", e);
				}
			}
			// Save runs once per unchanged result; a step change followed by a return to zero
			// enables it again.
			btnSave.setEnabled(false);

		}
		else if (v == btnFin) {
			// Fin reports RESULT_CANCELED with mode 0, so the caller gets no step counts.
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("key.inTorTD", 0);
			data.putExtras(bundle);

			setResult(RESULT_CANCELED, data); // Flg Save

			finish();
		}
		else if (v == btnUpDn) {
			// Layout holding the scroll view and the footer; its height less the footer height is
			// the visible table area.
			RelativeLayout rell = (RelativeLayout) findViewById(R.id.relativeLayout2);

			// inH is the visible height and inSZ the content height left below the scroll
			// position; when they are equal the view sits at the bottom.
			int inH = rell.getHeight() - llFot.getHeight(); // LayoutHeight
															// サイズ
			int inSZ = llSubA.getHeight() - sc1.getScrollY(); // テーブルサイズ
			int insT;

			if (flgUpDwn) { // 上移動の場合(UpFl)
				// At the bottom the next downward press jumps to the flange group and reverses the
				// direction.
				if (inH == inSZ) {
					sc1.scrollTo(0, grFlg.getTop());
					flgUpDwn = false;
				} else if (sc1.getScrollY() < grGas.getTop()) {
					// Otherwise the view moves to the next group below the current scroll
					// position, first the gasket group, then the flange group, then the very
					// bottom.
					insT = grGas.getTop();
					sc1.scrollTo(0, insT);
				} else if (sc1.getScrollY() < grFlg.getTop()) {
					insT = grFlg.getTop();
					sc1.scrollTo(0, insT);
				} else {
					sc1.fullScroll(ScrollView.FOCUS_DOWN);
					flgUpDwn = false;
				}

			} else { // 下移動の場合(DnFl)
				// At the top, an upward press jumps to the gasket group when it lies below the
				// top, else to the flange group, and reverses the direction.
				if (sc1.getScrollY() == 0) {
					// リストボタン内で、２列表示の際位置修正
					flgUpDwn = true;
					if (grGas.getTop() > 0) {
						sc1.scrollTo(0, grGas.getTop());
					} else {
						sc1.scrollTo(0, grFlg.getTop());
					}
				} else if (sc1.getScrollY() > grFlg.getTop()) {
					// Otherwise the view moves up to the flange group, then the gasket group, then
					// the very top.
					insT = grFlg.getTop();
					sc1.scrollTo(0, insT);
				} else if (sc1.getScrollY() > grGas.getTop() && grGas.getTop() > 0) {
					insT = grGas.getTop();
					sc1.scrollTo(0, insT);
				} else {
					sc1.fullScroll(ScrollView.FOCUS_UP);
					flgUpDwn = true;
				}

			}
		}
		else if (v == btnRec) {
			// 再計算
			btnRec.setEnabled(false);
			// Rec returns the steps so the caller can recalculate: key.intData is inTpm,
			// key.intData1 the ten dimension steps, key.inTorTD the mode.
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("key.intData", inTpm);
			bundle.putIntArray("key.intData1", inUDpm);
			bundle.putInt("key.inTorTD", inTorTD);
			data.putExtras(bundle);
			setResult(RESULT_OK, data); // Flg Save
			finish();
		}
		else if (v == btnWrite) {
			// ファイル選択画面の表示
			subSheetSak();

			// Dialog entries are numbered from 1, e.g. "1)Sheet1"; stSheNa0 is null if subSheetSak
			// could not read the book.
			String[] stSheNa = new String[stSheNa0.length];
			for (int i = 0; i < stSheNa0.length; i++) {
				stSheNa[i] = String.valueOf(i + 1) + ")" + stSheNa0[i];
			}

			// SD選択画面用
			final String[] items = stSheNa;

			// Disabled while the dialog is open; Cancel and a successful rename enable it, and
			// handler decides after a write.
			btnWrite.setEnabled(false);

			// Cleared before every write so handler only sees a success set by this run.
			flgExYN = false;

			AlertDialog.Builder dlg = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.dialog_style));

			dlg.setTitle(R.string.sub_dia_write); // TITLE
			dlg.setIcon(android.R.drawable.ic_dialog_info);
			// ダイアログ以外をタッチしても消えないようにする
			dlg.setCancelable(false);

			// The first sheet is preselected, so OK without a tap replaces sheet 1.
			inData = 0; // 選択は先頭(チェック表示)から
			dlg.setSingleChoiceItems(items, 0,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							inData = item; // 選択ブック

						}
					});
			dlg.setNegativeButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							dialog.cancel();
							// 再保存を可能に戻す
							btnWrite.setEnabled(true);
						}
					});

			dlg.setNeutralButton(R.string.dialog_adel,
					new DialogInterface.OnClickListener() {
						// DIALOG Button正常終了
						public void onClick(DialogInterface dialog, int item) {
							// The neutral button renames Flange.xls to FlangeCopy.xls, so the next
							// Write finds no book and subSheetSak starts a fresh one.
							File filSD = new File(stSdDir, stSdFile);
							File filSDC = new File(stSdDir, "FlangeCopy.xls");

							// renameTo returns false when the rename fails; Write then stays
							// disabled and an error toast names the book.
							if (filSD.renameTo(filSDC)) {
								// 上書きする場合は上書きされるファイルが存在しないようにせねばならない
								subYarinaosi(getString(R.string.dialog_acop));
								// 書き込みボタン有効化
								btnWrite.setEnabled(true);
								System.out.println("ファイル名変更成功");
							} else {

								subYarinaosi(getString(R.string.toast_err1));
								System.out.println("ファイル名変更失敗");
							}

						}
					});

			dlg.setPositiveButton(R.string.dialog_ok,
					new DialogInterface.OnClickListener() {
						// DIALOG Button正常終了
						public void onClick(DialogInterface dialog, int item) {

							// OK starts the write for the sheet at inData; setWait shows the
							// progress dialog and starts run on a new thread.
							setWait();
						}

					});

			dlg.create();
			// Only create() and show() are called; the dialog keeps itself open until a button is
			// pressed since it is not cancelable.
			dlg.show();
		}

	}


	/**
	 * Stores stInD in one row of the history sheet unless a row with the same 78 fields exists:
	 * cell 0 holds the save date and cells 1 to 78 hold stInD[0] to stInD[77]. The list keeps ten
	 * rows by dropping the oldest, and the toast names the list number of a duplicate.
	 */
	private void subWData(Sheet sheet1, String stMsg) {
		Row row;
		String Hizuke;
		boolean flgSave = true;// true 追加 false 登録済
		// 登録済データと一致した行番号
		int inRowNo = 0;

		// getLastRowNum cannot tell an empty sheet from one with only row 0, so a missing row 0
		// forces zero rows below.
		int inRows = sheet1.getLastRowNum() + 1;
		// 総入力データ数
		int inEnd = 77;

		if (sheet1.getRow(0) == null) {
			inRows = 0;
		}
		if (inRows > 0) {
			// Every existing row must carry cells 0 to 78 as text, since each is read with
			// getStringCellValue.
			for (int i1 = 0; i1 <= inRows - 1; i1++) {
				row = sheet1.getRow(i1);
				Hizuke = row.getCell(0).getStringCellValue();
				// 全項目一致の場合は登録済とする
				for (int i2 = 0; i2 <= inEnd; i2++) {

					// Cell i2 + 1 holds stInD[i2], one column right of the date.
					String stL1 = row.getCell(i2 + 1).getStringCellValue();
					String stL2 = stInD[i2];
					if (!stL1.equals(stL2)) {
						// 不一致の場合は日付を消す
						Hizuke = "";
						// A mismatch blanks the date and ends the field loop early, marking this
						// row as different.
						i2 = inEnd;
					}
				}
				if (Hizuke.equals("")) {

				} else {
					// A row whose date survived matched every field, so its 0-based index is kept
					// for the message and nothing is appended.
					inRowNo = i1;
					flgSave = false;
					// Pushes the row index past the loop limit to stop scanning.
					i1 = inRows + 1;
				}
			}

		} else {
			flgSave = true;
		}

		if (flgSave) {

			// New rows go after the last one; with ten rows already present this is row index 10.
			row = sheet1.createRow(inRows);

			// calendarクラス
			Calendar cal1 = Calendar.getInstance();

			// 年・月・日の成分を取得し出力する。
			String stYear = String.valueOf(cal1.get(Calendar.YEAR));
			// Two-digit year from the four-digit value; month and day are not zero-padded.
			stYear = stYear.substring(2, 4);
			Hizuke = String.valueOf(cal1.get(Calendar.MONTH) + 1); // 0〜11
			Hizuke = stYear + "." + Hizuke + "."
					+ String.valueOf(cal1.get(Calendar.DAY_OF_MONTH));
			// 先頭に'を付ける
			Hizuke = "'" + Hizuke;

			// The date text is stored with the leading apostrophe as part of the string.
			row.createCell(0).setCellValue(Hizuke);

			// Cells 1 to 78 take stInD[0] to stInD[77], the layout the duplicate scan expects.
			for (int i3 = 0; i3 <= inEnd; i3++) {
				Cell c = row.createCell(i3 + 1);
				c.setCellValue(stInD[i3]);
			}
			// 10行を超えた場合は先頭行を消して上に詰める
			if (inRows >= 10) {
				// With ten rows before the append, rows 1 to 10 move up one, dropping the oldest
				// row 0; row 10 is then removed so the list keeps ten rows.
				sheet1.shiftRows(1, 10, -1);// 行移動
				// 2行目〜11行目を上に移動する

				sheet1.removeRow(sheet1.getRow(10));
			}
		} else {
			// The 1-based list number of the matching row goes into the toast instead of the save
			// message.
			stMsg = getString(R.string.toast_save_a) + "(List No."
					+ String.valueOf(inRowNo + 1) + ")";

		}
		// Long toast shown on both paths: saved, or already saved with its list number.
		Toast.makeText(SubActivity.this, stMsg, Toast.LENGTH_LONG).show();
	}


	/**
	 * Keeps a ten-row list of unique field combinations: the non-negative arguments are stInD
	 * indexes, and each goes into the cell at its argument position. For example (5, 6, 7, -1, …)
	 * writes stInD[5], stInD[6] and stInD[7] into cells 0, 1 and 2.
	 */
	private void subWData2(Sheet sheet1, int inSt1, int inSt2, int inSt3, int inSt4,
			int inSt5, int inSt6, int inSt7) {
		// -1 marks an unused slot; arguments are placed in order, so slots after the first -1 are
		// unused in every call made here.
		int[] inSt = { inSt1, inSt2, inSt3, inSt4, inSt5, inSt6, inSt7 };
		String stI = "";
		int i1;
		Row row;
		Cell c;
		for (i1 = 0; i1 <= 6; i1++) {
			// The concatenated key only tells whether every chosen field is empty, in which case
			// nothing is written.
			if (inSt[i1] >= 0) {
				stI = stI + stInD[inSt[i1]];
			}
		}
		int inRows = sheet1.getLastRowNum() + 1;
		boolean flgYN = true;
		// An empty sheet leaves flgYN true, so the first combination is always appended.
		if (sheet1.getRow(0) == null) {
			inRows = 0;
		} else {
			boolean flgYN1;
			for (int i0 = 0; i0 <= inRows - 1; i0++) {
				// Scanning stops at the first row whose chosen cells all match, because flgYN then
				// turns false.
				if (flgYN) {
					flgYN1 = false;
					row = sheet1.getRow(i0);
					for (i1 = 0; i1 <= 6; i1++) {
						if (inSt[i1] >= 0) {
							c = row.getCell(i1);
							// Any differing cell marks the row as different; the !flgYN1 test only
							// avoids setting the flag twice.
							if (!stInD[inSt[i1]]
									.equals(c.getStringCellValue()) && !flgYN1) {
								flgYN1 = true;
							}
						}
					}
					flgYN = flgYN1;
				}
			}
		}
		// Appends only when no row matched and at least one chosen field is non-empty.
		if (flgYN && !stI.equals("")) {
			row = sheet1.createRow(inRows);
			for (int i0 = 0; i0 <= 6; i0++) {
				if (inSt[i0] >= 0) {
					c = row.createCell(i0);
					c.setCellValue(stInD[inSt[i0]]);
				}
			}
			// Same ten-row cap as subWData: move rows 1 to 10 up one, then remove row 10.
			if (inRows >= 10) {
				sheet1.shiftRows(1, 10, -1);
				sheet1.removeRow(sheet1.getRow(10));
			}
		}
	}


	/**
	 * Replaces the sheet chosen in the dialog with a new calculation sheet named after the current
	 * date and time. It sets up fonts, styles, margins, print area and a 58-column by 66-row grid,
	 * then calls the section writers for the flange type, draws the outer frame and the sketch,
	 * and sets stSheetMsg. It must run before any helper that uses the style fields.
	 */
	public void subFlgExl(Workbook wb) {
		// inData indexes the names read by subSheetSak before the dialog opened.
		int inSheet = wb.getSheetIndex(stSheNa0[inData]);
		wb.removeSheetAt(inSheet);
		// シート名を日付に設定。(すでにシートが存在する場合は"-数"を追加)
		Calendar cal = Calendar.getInstance();
		String stSName;
		int i0, inI1, inI2;
		// Hours and minutes are zero-padded to two digits, so 9:05 gives "0905".
		inI1 = cal.get(Calendar.HOUR_OF_DAY);
		inI2 = cal.get(Calendar.MINUTE);
		String stI1 = String.valueOf(inI1);
		String stI2 = String.valueOf(inI2);
		if (inI1 < 10) {
			stI1 = "0" + stI1;
		}
		if (inI2 < 10) {
			stI2 = "0" + stI2;
		}

		// Name format year.month.day-HHMM; month and day are not padded.
		String Hizuke = String.valueOf(cal.get(Calendar.YEAR)) + "."
				+ String.valueOf(cal.get(Calendar.MONTH) + 1) + "."
				+ String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + "-" + stI1
				+ stI2;

		stSName = Hizuke;
		i0 = 0;
		int i;
		// On a clash the suffix -1, -2 … is tried, and i = -1 restarts the scan so each new name
		// is checked against every entry; the list still contains the name of the sheet just
		// removed.
		for (i = 0; i < stSheNa0.length; i++) {
			if (stSName.equals(stSheNa0[i])) {
				i0++;
				stSName = Hizuke + "-" + String.valueOf(i0);
				i = -1;
			}
		}
		Sheet sheet1 = wb.createSheet(stSName);

		// 7-point font for the sketch labels, attached to styleL7.
		Font fontL7 = wb.createFont();
		fontL7.setFontHeightInPoints((short) 7);

		// フォントの初期選択
		wb.getFontAt((short) 0).setFontName("Arial");
		// Font 0 is the workbook default, so every cell without its own font shows in Arial 10.
		wb.getFontAt((short) 0).setFontHeightInPoints((short) 10);

		styleL7 = wb.createCellStyle(); // 7ポイント用
		styleL7.setFont(fontL7);
		// 中揃え ========================================================================
		styleCen = wb.createCellStyle();
		styleCen.setAlignment(CellStyle.ALIGN_CENTER);
		// センタリング
		styleCenC = wb.createCellStyle();
		styleCenC.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		styleCenC.setAlignment(CellStyle.ALIGN_CENTER);
		// 右揃え =======================================================================
		styleRig = wb.createCellStyle();
		styleRig.setAlignment(CellStyle.ALIGN_RIGHT);
		// 左揃え =======================================================================
		styleLef = wb.createCellStyle();
		styleLef.setAlignment(CellStyle.ALIGN_LEFT);
		// 数値フォーマット ================================================================
		styleSim1 = wb.createCellStyle();
		styleSim3 = wb.createCellStyle();
		styleSim2 = wb.createCellStyle();
		styleSim3 = wb.createCellStyle();
		styleSim21 = wb.createCellStyle();
		styleSim22 = wb.createCellStyle();
		styleSim42 = wb.createCellStyle();
		styleSim62 = wb.createCellStyle();
		styleSim122 = wb.createCellStyle();
		styleSim142 = wb.createCellStyle();
		styleSim4 = wb.createCellStyle();
		styleSim6 = wb.createCellStyle();
		// Numeric formats: "0.0" shows one decimal, and the "#" forms keep the decimals given by
		// the number of digit signs.
		DataFormat format = wb.createDataFormat();
		styleSim1.setDataFormat(format.getFormat("0.0"));
		styleSim2.setDataFormat(format.getFormat("0.#0"));
		styleSim3.setDataFormat(format.getFormat("0.##0"));
		styleSim4.setDataFormat(format.getFormat("0.###0"));
		styleSim6.setDataFormat(format.getFormat("0.#####0"));
		styleSim21.setDataFormat(format.getFormat("0.#0"));
		styleSim21.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim22.setDataFormat(format.getFormat("0.#0"));
		styleSim22.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim122.setDataFormat(format.getFormat("0.#0"));
		styleSim122.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim122.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		styleSim42.setDataFormat(format.getFormat("0.###0"));
		styleSim42.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim142.setDataFormat(format.getFormat("0.###0"));
		styleSim142.setAlignment(CellStyle.ALIGN_CENTER);
		styleSim142.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		styleSim62.setDataFormat(format.getFormat("0.#####0"));
		styleSim62.setAlignment(CellStyle.ALIGN_CENTER);
		PrintSetup ps1 = sheet1.getPrintSetup();
		// A4 paper for printing.
		ps1.setPaperSize(PrintSetup.A4_PAPERSIZE); // 用紙をA4に設定する

		// 余白をmmからインチに換算 (1未満はそのまま)
		BigDecimal bd254 = new BigDecimal(String.valueOf(25.4));
		// Margins of 1 or more are taken as mm and divided by 25.4, so 20 mm becomes 0.79 inch;
		// values below 1 are only rounded to two decimals.
		for (i = 0; i <= 3; i++) {
			BigDecimal bdYohaku = new BigDecimal(String.valueOf(doYohaku[i]));
			if (doYohaku[i] >= 1) {
				doYohaku[i] = bdYohaku.divide(bd254, 2, RoundingMode.HALF_UP)
						.doubleValue();
			} else {
				doYohaku[i] = bdYohaku.setScale(2, RoundingMode.HALF_UP)
						.doubleValue();
			}
		}

		sheet1.setMargin(Sheet.LeftMargin, doYohaku[2]); // 左マージン
		sheet1.setMargin(Sheet.RightMargin, doYohaku[3]); // 右マージン
		sheet1.setMargin(Sheet.TopMargin, doYohaku[0]); // 上マージン
		sheet1.setMargin(Sheet.BottomMargin, doYohaku[1]); // 下マージン

		int sheetIndex = wb.getSheetIndex(sheet1.getSheetName());
		// Print area covers columns 0 to 57 and rows 0 to 64.
		wb.setPrintArea(sheetIndex, 0, 57, 0, 64);

		// Width 455 is in 1/256 of a character, about 1.8 characters, giving the fine grid that
		// the merged ranges build on.
		for (i = 0; i <= 57; i++) {
			sheet1.setColumnWidth(i, 455);
		} // ワークシートの列幅を設定する
		// All 66 rows are created up front so the helpers' getRow calls find existing rows.
		for (i = 0; i <= 65; i++) {
			row = sheet1.createRow(i);
			row.setHeightInPoints(13);
		}

		// Header and common left column, shared by every flange type.
		subExKyotu(wb, sheet1);

		short shY1, shY2;
		// An app name ending in one of the three names below gets the full breakdown; any other
		// name gets placeholder Sample blocks.
		String stName = getString(R.string.app_name);
		String stN1 = "ﾌﾗﾝｼﾞ計算";
		String stN2 = "フランジ計算";
		String stN3 = "FlangeCalc";

		inLasR = 64;
		// Types 0 and 4: loads, bolts, moments and factors down the right column, then the stress
		// check from row 42 and notes from row 58.
		if (inFTy == 0 || inFTy == 4) {
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju(wb, sheet1, 9);
				subExBol(wb, sheet1, 19);
				subExMoment(wb, sheet1, 28);
				subExKeisu(wb, sheet1, 37);
			} else {
				subSamKaju(sheet1);
				subKetugo(sheet1, 41, 41, 51, 57, 1);
				// The sample layout still prints the d formula and value in row 41.
				String stI = "U\uff65ho\uff65go" + stUP2 + " / V";
				subMojiSet(sheet1, 41, 37, 2, "d");
				subMojiSet(sheet1, 41, 41, 0, "=");
				subMojiSet(sheet1, 41, 42, 0, stI);
				subMojiSet(sheet1, 41, 50, 0, "=");
				subMoSuSet(sheet1, 41, 51, -22, "", dod);
				subKetugo(sheet1, 28, 32, 21, 40, 0);
				// A merged block with the word Sample in 20-point type stands in for the omitted
				// sections.
				subMojiSK(wb, sheet1, 28, 32, 21, 40, 20, 15, "Sample");
			}
			subExSChk(wb, sheet1, 42);
			subExNote(wb, sheet1, 58);
			shY1 = 41;
			shY2 = 65;

		} else if (inFTy == 1 || inFTy == 2 || inFTy == 3
				|| inFTy == 9) {
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju(wb, sheet1, 9);
				subExBol(wb, sheet1, 19);
				subExMoment(wb, sheet1, 28);
				subExKeisu(wb, sheet1, 37);
			} else {
				subSamKaju(sheet1);
				subKetugo(sheet1, 41, 41, 51, 57, 1);
				String stI = "U\uff65ho\uff65go" + stUP2 + " / V\u029f";
				subMojiSet(sheet1, 41, 37, 2, "d");
				subMojiSet(sheet1, 41, 41, 0, "=");
				subMojiSet(sheet1, 41, 42, 0, stI);
				subMojiSet(sheet1, 41, 50, 0, "=");
				subMoSuSet(sheet1, 41, 51, -22, "", dod);
				subKetugo(sheet1, 28, 32, 21, 40, 0);
				subMojiSK(wb, sheet1, 28, 32, 21, 40, 20, 15, "Sample");
			}
			subExSChk(wb, sheet1, 42);
			subExNote(wb, sheet1, 58);
			shY1 = 41;
			shY2 = 65;

		} else if (inFTy == 5 || inFTy == 6 || inFTy == 8
				|| inFTy == 10) {
			// Types 5, 6, 8 and 10 replace the factor table with the usage-limit table of
			// subExSOK.
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju(wb, sheet1, 9);
				subExBol(wb, sheet1, 19);
				subExMoment(wb, sheet1, 28);
				subExSOK(wb, sheet1, 37);
			} else {
				subSamKaju(sheet1);
				subKetugo(sheet1, 26, 30, 21, 40, 0);
				subMojiSK(wb, sheet1, 26, 30, 21, 40, 20, 15, "Sample");
			}

			// The tr table needs more rows than the stress table, so the notes start at 56 instead
			// of 54.
			if (stSoTM.equals("tr")) {
				subExSOtr(wb, sheet1, 42);
				subExNote(wb, sheet1, 56);
			} else {
				subExSOStr(wb, sheet1, 42);
				subExNote(wb, sheet1, 54);
			}

			shY1 = 41;
			shY2 = 65;

		} else {
			// Type 7 and any other type: simpler loads table, bolts from row 15 and the
			// required-thickness table from row 24.
			if ((stName.endsWith(stN1) || stName.endsWith(stN2) || stName
					.endsWith(stN3))) {
				subExKaju1(wb, sheet1, 9);
				subExBol(wb, sheet1, 15);
			} else {
				subKetugo(sheet1, 17, 22, 31, 50, 0);
				subMojiSK(wb, sheet1, 17, 22, 31, 50, 20, 15, "Sample");
			}
			subExCfTr(wb, sheet1, 24);
			// With both flags set the deflection or tr section fills rows 39 to 46 and the notes
			// start at 47.
			if ((flgSiYN && flgPM)) {
				subExCfTr2(wb, sheet1, 39);
				subExNote(wb, sheet1, 47);
				shY1 = 41;
				shY2 = 65;
			} else {
				// Otherwise the frame ends at row 56, the notes start at 39, and the sketch spans
				// rows 33 to 57.
				inLasR = 56;
				region = new CellRangeAddress(39, 39, 2, 29);
				RegionUtil.setBorderTop(2, region, sheet1, wb);
				subExNote(wb, sheet1, 39);
				shY1 = 33;
				shY2 = 57;
			}
		}

		// Medium outer frame around rows 2 to 64 and columns 2 to 57.
		region = new CellRangeAddress(2, 64, 2, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderLeft(2, region, sheet1, wb);
		RegionUtil.setBorderRight(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(2, region, sheet1, wb);

		// The sketch goes into columns 3 to 29 between rows shY1 and shY2.
		subFlgExE(sheet1, shY1, shY2);
		// 保存後に表示するテキスト
		stSheetMsg = getString(R.string.sub_toa_save) + "\n" + stSName
				+ " (Sheet)\n" + stSdFile + " (Book)\n" + stSdDir + " (Folder)";
	}


	/**
	 * Sets which editor rows and mode buttons are visible. inSyori 0 runs once from onCreate and
	 * hides both mode buttons when the app name is not one of three exact names, when no result
	 * was sent, or when stInD[71] is not "true". Every call then shows the editor rows only in the
	 * detailed mode, trimmed by flange type.
	 */
	public void subUdView(int inSyori) { // 上下のビュー処理
		String stName = getString(R.string.app_name);
		String stN1 = "ﾌﾗﾝｼﾞ計算";
		String stN2 = "フランジ計算";
		String stN3 = "FlangeCalc";
		if (inSyori == 0) {
			// Exact matches here, whereas the sheet code tests endsWith.
			if (!stName.equals(stN1) && !stName.equals(stN2)
					&& !stName.equals(stN3)) {
				btnSubT0.setVisibility(View.GONE);
				btnSubT1.setVisibility(View.GONE);
			}
			if (in0or1 == 0) {
				btnSubT0.setVisibility(View.GONE);
				btnSubT1.setVisibility(View.GONE);
			}
			if (stInD[71].equals("true") == false) {
				btnSubT0.setVisibility(View.GONE);
				btnSubT1.setVisibility(View.GONE);
			}
		}

		// Detailed mode needs the full app name, a result (in0or1 exactly 1) and inTorTD 1.
		if ((stName.equals(stN1) || stName.equals(stN2) || stName.equals(stN3))
				&& in0or1 == 1 && inTorTD == 1) {
			llUdA.setVisibility(View.VISIBLE);
			llUdC.setVisibility(View.VISIBLE);
			llUdN.setVisibility(View.VISIBLE);
			llUdDg.setVisibility(View.VISIBLE);
			llUdC12.setVisibility(View.VISIBLE);
			llUdH.setVisibility(View.VISIBLE);
			llUdD1.setVisibility(View.VISIBLE);
			llUdHH.setVisibility(View.VISIBLE);
			llUdHD1.setVisibility(View.VISIBLE);
			llUdD0.setVisibility(View.VISIBLE);
			llUdSH1.setVisibility(View.VISIBLE);
			// In detailed mode the required-N row is hidden; etUdNr beside the N editor shows the
			// same value.
			llGasN1.setVisibility(View.GONE);
			tvUdA.setText(getString(R.string.sub_a)); // a
			tvUdC.setText(getString(R.string.sub_c)); // c
			// Ring gaskets show tvGas in place of the N editor.
			if (inGMTy == 5) {
				tvGas.setVisibility(View.VISIBLE);
				llUdN.setVisibility(View.GONE);
			}

			TextView tvSubH = (TextView) findViewById(R.id.tv_sub_h);
			TextView tvSubH1 = (TextView) findViewById(R.id.tv_sub_d1);

			// Types 0 and 4 keep A, C, N, Dg, C1/C2, H and D1; type 4 relabels H and D1.
			if (inFTy == 0 || inFTy == 4) {
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
				if (inFTy == 4) {
					tvSubH.setText(getString(R.string.sub_hsoh));
					tvSubH1.setText(getString(R.string.sub_d1soh));
				}
			} else if (inFTy == 1) {
				// Type 1 keeps only A, C, N, Dg and C1/C2.
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
			} else if (inFTy == 2 || inFTy == 3 || inFTy == 9) {
				// Types 2, 3 and 9 drop H, D1 and Sh1 and keep HH, HD1 and D0, with H relabelled.
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
				tvSubH.setText(getString(R.string.sub_hsoh));
			} else if (inFTy == 7) {
				// Type 7 keeps only the A, C, N, Dg and C1/C2 rows, with its own A and C captions.
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
				llUdSH1.setVisibility(View.GONE);
				tvUdA.setText(getString(R.string.sub_ac)); // a
				tvUdC.setText(getString(R.string.sub_cc)); // c
			} else {
				// Remaining types keep Sh1 as their only hub editor.
				llUdH.setVisibility(View.GONE);
				llUdD1.setVisibility(View.GONE);
				llUdHH.setVisibility(View.GONE);
				llUdHD1.setVisibility(View.GONE);
				llUdD0.setVisibility(View.GONE);
			}
		} else {
			// Thickness-only mode hides every editor row.
			llUdA.setVisibility(View.GONE);
			llUdC.setVisibility(View.GONE);
			llUdN.setVisibility(View.GONE);
			llUdDg.setVisibility(View.GONE);
			llUdC12.setVisibility(View.GONE);
			llUdH.setVisibility(View.GONE);
			llUdD1.setVisibility(View.GONE);
			llUdHH.setVisibility(View.GONE);
			llUdHD1.setVisibility(View.GONE);
			llUdD0.setVisibility(View.GONE);
			llUdSH1.setVisibility(View.GONE);
			// Ring gaskets also hide all N rows and tvGas; other gasket types show the required-N
			// row.
			if (stInD[8].equals("5")) {
				llGasN.setVisibility(View.GONE);
				llGasN1.setVisibility(View.GONE);
				llGasN2.setVisibility(View.GONE);
				tvGas.setVisibility(View.GONE);
			} else {
				// Restores the row that detailed mode hid.
				llGasN1.setVisibility(View.VISIBLE);
			}
		}
	}


	/**
	 * Redraws t against its rounded-up requirement. inI 0 runs when every dimension step is back
	 * at zero: t turns red and Write off when doI is below doTrKiriage, otherwise black with Write
	 * on. Any other inI only greys the requirement while dimension steps are pending.
	 */
	public void subEtT(double doI, int inI) {
		if (inI == 0) {
			if (doTrKiriage > doI) {
				etFlT.setTextColor(Color.RED);
				etFlT.setBackgroundColor(Color.LTGRAY);
				// A failure here also clears flgBorR, so later returns to zero keep Write off.
				btnWrite.setEnabled(false);
				flgBorR = false;
			} else {
				etFlT.setTextColor(Color.BLACK);
				btnWrite.setEnabled(true);
			}
			// The requirement is drawn as a read-only field with the caller's value, since at zero
			// steps it is valid again.
			etFlT1.setBackgroundResource(R.drawable.edit_txt_off);
			etFlT1.setText(String.valueOf(doTrKiriage));
		} else {
			// While steps are pending the shown requirement belongs to the unchanged inputs, so it
			// is greyed.
			etFlT1.setBackgroundColor(Color.LTGRAY);
			etFlT1.setText(String.valueOf(doTrKiriage));
		}
	}


	/**
	 * Recolours N against its rounded-up requirement and redraws the required N and bolt figures.
	 * inI 0 restores their normal look; any other value greys them while N or Dg carry steps.
	 */
	public void subEtN(int inI) {
		double doI = inUDpm[2];
		// Current N is the base plus half a millimetre per step: base 15 with 3 steps gives 16.5.
		doI = doUpDn[2] + (doI / 2.0);
		if (doI < doGasMNKiriage) {
			etUdN.setTextColor(Color.RED);
		} else {
			etUdN.setTextColor(Color.BLACK);
		}
		if (inI == 0) {
			// The transparent colour is set before the drawable so the grey from a previous call
			// is replaced.
			etUdNr.setBackgroundColor(Color.TRANSPARENT);
			etUdNr.setBackgroundResource(R.drawable.text_edit_off);
			etUdNr.setText(String.valueOf(doGasMNKiriage));
			etUdBn1.setBackgroundColor(Color.TRANSPARENT);
			etUdBn1.setBackgroundResource(R.drawable.text_edit_off);
			etUdBn1.setText(String.valueOf(doBolNrKiriage));
		} else {
			etUdNr.setBackgroundColor(Color.LTGRAY);
			etUdNr.setText(String.valueOf(doGasMNKiriage));
			etUdBn1.setBackgroundColor(Color.LTGRAY);
			etUdBn1.setText(String.valueOf(doBolNrKiriage));
		}
	}


    /**
     * Applies the step of editor inI: shows base plus steps and reruns every derived check that
     * depends on it. Most cases compute with whole-millimetre steps, while N, H, Sh1, HH and the
     * H1 follower use half steps. The helpers leave results in doKaesi, which is copied out where
     * later checks need it.
     */
    public void subEtSet(int inI){

        switch(inI){
            // A changes E = (A − C)/2 and K = A/B.
            case 0:	subMarume0(String.valueOf(doUpDn[0]+inUDpm[0]),etUdA);
                    subESun(doUpDn[0]+inUDpm[0],doUpDn[1]+inUDpm[1]);
                    subKSun(doUpDn[0]+inUDpm[0],doFlB);
    		        break;
            // C feeds E, C0, R, C1 and the actual bolt pitch.
            case 1:	subMarume0(String.valueOf(doUpDn[1]+inUDpm[1]),etUdC);
                    subESun(doUpDn[0]+inUDpm[0],doUpDn[1]+inUDpm[1]);
                    // C0 first uses the old doRofC for the C down decision; subRSun then uses the
                    // new doC0ofC, so both limits end up applied.
                    subC0Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[24]));
                    doC0ofC=doKaesi;
                    // R uses D1 for types 0 and 4 and HD1 for types 2, 3 and 9; the remaining
                    // types pair the D1 base with the Sh1 steps.
                    if(inFTy==0||inFTy==4)subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[5]);
                    else if(inFTy==2||inFTy==3||inFTy==9)subRSun(doUpDn[1]+inUDpm[1],doUpDn[6]+inUDpm[6]);
                    else subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[8]);
                    doRofC=doKaesi;
                    subC1Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[77]));
                    // Actual pitch C·sin(π/n): C 300 with 8 bolts gives 300·sin(22.5°) ≈ 114.8,
                    // rechecked by subBoltP; stInD[26] must be numeric.
                    double doI = (doUpDn[1]+inUDpm[1])*Math.sin(Math.PI/Double.parseDouble(stInD[26]));
                            subBoltP(doI,Double.parseDouble(stInD[24]),Double.parseDouble(stInD[44]),Double.parseDouble(stInD[30]));
    		        break;
            // N moves by half steps: base 15 and −2 steps give 14; C2 and the N down button
            // follow.
            case 2:	doI=inUDpm[2];
    		        doI=doUpDn[2]+doI/2;
                    subMarume0(String.valueOf(doI),etUdN);
                    subC2Sun(doUpDn[3]+inUDpm[3],doI,doGidF);
                    // Type 1 of subUpDnBtnTF disables N down at 0.5 mm or less.
                    subUpDnBtnTF(1,0,doI,0,0);
            break;
            // Dg changes C0, C1 and C2; C2 is computed with the current N including its half
            // steps.
            case 3:	subMarume0(String.valueOf(doUpDn[3]+inUDpm[3]),etUdDg);
                    subC0Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[24]));
                    doC0ofC=doKaesi;
                    doI=inUDpm[2]/2.0d;
                    subC1Sun(doUpDn[1]+inUDpm[1],doUpDn[3]+inUDpm[3],Double.valueOf(stInD[77]));
                    subC2Sun(doUpDn[3]+inUDpm[3],doUpDn[2]+doI,doGidF);
            break;
            // H moves by half steps and affects the down button, the taper ratio and h/ho with the
            // fixed go.
            case 4:	doI=inUDpm[4];
            		doI=doUpDn[4]+doI/2;
            		subMarume0(String.valueOf(doI),etUdH);
                    subUpDnBtnTF(0,doI,0,0,0);
                    subH1hSun(doUpDn[5]+inUDpm[5],doI);
                    subHhoSun(doI,doG0);
            break;
            // D1 moves by whole millimetres while H1 follows at half that rate, e.g. 4 steps widen
            // D1 by 4 and H1 by 2.
            case 5:	doI=inUDpm[5];
                    doI=doI/2.0d;
                    subMarume0(String.valueOf(doUpDn[5]+inUDpm[5]),etUdD1);
                    subMarume0(String.valueOf((doG1-doG0)+doI),etUdH1);
                        subUpDnBtnTF(4,0,(doG1-doG0)+doI,0,0);
                    // R, taper and g1/go all depend on D1; H is recomputed with its own steps for
                    // the taper.
                    subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[5]);
                    doRofC=doKaesi;
                    doI=inUDpm[4];
                    doI=doUpDn[4]+doI/2;
                        subH1hSun(doUpDn[5]+inUDpm[5],doI);
                    subG1goSun(doUpDn[5]+inUDpm[5]);
            break;
            // HD1 feeds R and g1/go; g1 shown is (HD1 − B)/2, e.g. HD1 230 and B 200 give 15.
            case 6:	subMarume0(String.valueOf(doUpDn[6]+inUDpm[6]),etUdHD1);
                    subRSun(doUpDn[1]+inUDpm[1],doUpDn[6]+inUDpm[6]);
                    doRofC=doKaesi;
                    // Type 2 keeps HD1 at least 1 mm above D0 by disabling HD1 down and D0 up
                    // together.
                    subUpDnBtnTF(2,0,0,doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    subG1goSun1(doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    doI=(doUpDn[6]+inUDpm[6]-doFlB)/2.0d;
                    subMarume0(String.valueOf(doI),etUdG1);
            break;
            // D0 sets go = (D0 − B)/2 and its down limit; h/ho uses the HH value with go moved by
            // half a step per D0 step.
            case 7:	subMarume0(String.valueOf(doUpDn[7]+inUDpm[7]),etUdD0);
                    subUpDnBtnTF(2,0,0,doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    doI=(doUpDn[7]+inUDpm[7]-doFlB)/2.0d;
                    subMarume0(String.valueOf(doI),etUdGo);
                    subUpDnBtnTF(3,0,0,0,doUpDn[7]+inUDpm[7]);
                    subG1goSun1(doUpDn[6]+inUDpm[6],doUpDn[7]+inUDpm[7]);
                    doI=inUDpm[9];
                    doI=doUpDn[9]+doI/2;
                    double doI1=inUDpm[7];
                    doI1=doG0+doI1/2.0d;
                    subHhoSun(doI,doI1);
            break;
            // Sh1 moves by half steps; R is recomputed with the D1 base and the Sh1 steps.
            case 8:	doI=inUDpm[8];
                    doI=doUpDn[8]+doI/2.0d;
                    subMarume0(String.valueOf(doI),etUdSh1);
                    subRSun(doUpDn[1]+inUDpm[1],doUpDn[5]+inUDpm[8]);
                    doRofC=doKaesi;
                    subUpDnBtnTF(6,doI,0,0,0);
            break;
            // HH moves by half steps; its down button is blocked at 0.5 or less here and again by
            // subUpDnBtnTF type 5.
            case 9:	doI=inUDpm[9];
                    doI=doUpDn[9]+doI/2.0d;
                    subMarume0(String.valueOf(doI),etUdHH);
                    if(doI<=0.5){btnSubDwn[9].setEnabled(false);
                    }else{btnSubDwn[9].setEnabled(true);}
                    subUpDnBtnTF(5,doI,0,0,0);
                    // h/ho uses this HH value and go moved by half a step per D0 step.
                    doI1=inUDpm[7];
                    doI1=doG0+doI1/2.0d;
                    subHhoSun(doI,doI1);
            break;
        }

    }

    /**
     * Enables or disables down and up buttons so no stepped value drops to zero or crosses its
     * partner. inT picks the rule: 0 and 5 test doH for editors 4 and 9, 1 and 4 test doH1 for
     * editors 2 and 5, 2 keeps D1 − D0 at least 1, 3 keeps D0 − B above 1, 6 tests doH for editor
     * 8.
     */
    public void subUpDnBtnTF(int inT,double doH,double doH1,double doD1,double doD0){

        if(inT==0||inT==5){
            // At 0.5 mm or less one more half step would reach zero, so down is disabled: h 1.0
            // allows it, h 0.5 does not.
            if(doH<=0.5){btnSubDwn[inT+4].setEnabled(false);
            }else{btnSubDwn[inT+4].setEnabled(true);}
        }else if(inT==1||inT==4){
            // inT + 1 maps type 1 to the N editor and type 4 to the D1 editor, whose H1 follower
            // moves by half steps.
            if(doH1<=0.5){btnSubDwn[inT+1].setEnabled(false);
            }else{btnSubDwn[inT+1].setEnabled(true);}
        }else if(inT==2){
            // A gap under 1 mm between HD1 and D0 blocks the two steps that would close it
            // further.
            if(doD1-doD0<1){btnSubDwn[6].setEnabled(false);
                            btnSubUp[7].setEnabled(false);
            }else{          btnSubDwn[6].setEnabled(true);
                            btnSubUp[7].setEnabled(true);}
        }else if(inT==3){
            // D0 − B at or below 1 mm blocks D0 down, which also keeps the g1/go divisor away from
            // zero.
            if(doD0-doFlB<=1){btnSubDwn[7].setEnabled(false);
            }else{                      btnSubDwn[7].setEnabled(true);}
        }else if(inT==6){
            if(doH<=0.5){btnSubDwn[8].setEnabled(false);
            }else{                      btnSubDwn[8].setEnabled(true);}
        }

    }

    /**
     * Computes E = (A − C)/2 into doKaesi and shows it: A 400 and C 360 give 20. The value turns
     * red below the minimum stInD[62].
     */
    public void subESun(double doA,double doC){

    	doKaesi=(doA-doC)/2.0d;
    	subMarume0(String.valueOf(doKaesi),etUdE);
    	if(doKaesi<Double.valueOf(stInD[62])){etUdE.setTextColor(Color.RED);}
        else{etUdE.setTextColor(Color.BLACK);}

        // A step of A or C moves E by 0.5, so at 0.5 or less both A down and C up are blocked.
        if(doKaesi<=0.5){btnSubDwn[0].setEnabled(false);
                                    btnSubUp[1].setEnabled(false);
        }else{                      btnSubDwn[0].setEnabled(true);
                                    btnSubUp[1].setEnabled(true);}

    }

    /**
     * Computes R = (C − D1)/2 into doKaesi and shows it in all four R fields, red below the
     * minimum stInD[63]: C 300 and D1 260 give 20.
     */
    public void subRSun(double doC,double doD1){

    	doKaesi=(doC-doD1)/2.0d;
        subMarume0(String.valueOf(doKaesi),etUdR);
        subMarume0(String.valueOf(doKaesi),etUdR0);
        subMarume0(String.valueOf(doKaesi),etUdR1);
        subMarume0(String.valueOf(doKaesi),etUdR2);

        if(doKaesi < Double.valueOf(stInD[63])){  etUdR.setTextColor(Color.RED);
                                                            etUdR0.setTextColor(Color.RED);
                                                            etUdR1.setTextColor(Color.RED);
                                                            etUdR2.setTextColor(Color.RED);
        }else{                                              etUdR.setTextColor(Color.BLACK);
                                                            etUdR0.setTextColor(Color.BLACK);
                                                            etUdR1.setTextColor(Color.BLACK);
                                                            etUdR2.setTextColor(Color.BLACK);}

        // R at 0.5 or less blocks every step that would shrink it further: D1, HD1 and Sh1 up.
        if(doKaesi<=0.5){btnSubUp[5].setEnabled(false);
                                    btnSubUp[6].setEnabled(false);
                                    btnSubUp[8].setEnabled(false);
        }else{                      btnSubUp[5].setEnabled(true);
                                    btnSubUp[6].setEnabled(true);
                                    btnSubUp[8].setEnabled(true);}

        // C down shrinks both R and C0, so it needs R above 0.5 and the stored C0 at least 0.5.
        if(doKaesi<=0.5||doC0ofC<0.5){          btnSubDwn[1].setEnabled(false);
        }else{                                      btnSubDwn[1].setEnabled(true);}

    }

    /**
     * Computes C0 = (C − Dg − Db)/2 into doKaesi without showing it; the caller stores it in
     * doC0ofC.
     */
    public void subC0Sun(double doC,double doDg,double doBd){

    	doKaesi=(doC-doDg-doBd)/2.0d;

        // Under 0.5 blocks Dg up, which would shrink C0.
        if(doKaesi < 0.5){	btnSubUp[3].setEnabled(false);
        }else{					btnSubUp[3].setEnabled(true);}

        // Mirrors the rule in subRSun with the stored R, so C down is blocked whichever helper
        // runs last.
        if(doRofC<=0.5||doKaesi<0.5){   btnSubDwn[1].setEnabled(false);
        }else{                              btnSubDwn[1].setEnabled(true);}

    }

    /**
     * Computes C1 = (C − Dg − stInD[77])/2 into doKaesi and shows it, red under 0.5; no button
     * depends on it.
     */
    public void subC1Sun(double doC,double doDg,double doBH){

    	doKaesi=(doC-doDg-doBH)/2.0d;
        subMarume0(String.valueOf(doKaesi),etUdC1);

        if(doKaesi < 0.5){	etUdC1.setTextColor(Color.RED);
        }else{					etUdC1.setTextColor(Color.BLACK);}

    }

    /**
     * Computes C2 = (Dg − fit)/2 − N into doKaesi and shows it: Dg 240, fit 200 and N 15 give 5.
     */
    public void subC2Sun(double doDg,double doN,double doFid){

    	doKaesi=(doDg-doFid)/2.0d-doN;
        subMarume0(String.valueOf(doKaesi),etUdC2);

        // Under 0.5 blocks N up and Dg down, the two steps that shrink C2.
        if(doKaesi < 0.5){	btnSubUp[2].setEnabled(false);
                                btnSubDwn[3].setEnabled(false);
                                etUdC2.setTextColor(Color.RED);
        }else{					btnSubUp[2].setEnabled(true);
                                btnSubDwn[3].setEnabled(true);
                                etUdC2.setTextColor(Color.BLACK);}

    }

    /**
     * Computes the taper ratio ((D1 − B)/2 − doSheT)/h into doKaesi: D1 220, B 200, doSheT 4 and h
     * 30 give 0.2.
     */
    public void subH1hSun(double doD1,double doH){

    	doKaesi=((doD1-doFlB)/2.0d-doSheT)/doH;
    	subMarume1(String.valueOf(doKaesi),etUdH1h);
    	// Red when negative or steeper than 1/3, tested as 3·ratio > 1.
    	if(doKaesi<0||3.0*doKaesi>1.0){	etUdH1h.setTextColor(Color.RED);
    	}else{					etUdH1h.setTextColor(Color.BLACK);}

    }

    /**
     * Computes K = A/B into doKaesi, red outside 1.02 to 5: A 400 and B 300 give 1.333.
     */
    public void subKSun(double doA,double doB){

    	doKaesi=doA/doB;
    	subMarume1(String.valueOf(doKaesi),etUdK0);
    	if(doKaesi<1.02||doKaesi>5.0){	etUdK0.setTextColor(Color.RED);
    	}else{					etUdK0.setTextColor(Color.BLACK);}

    }

    /**
     * Computes g1/go as ((D1 − B)/2)/go, red outside 1 to 5: D1 230, B 200 and go 10 give 1.5.
     */
    public void subG1goSun(double doD1){

        doKaesi=(doD1-doFlB)/2.0d/doG0;
        subMarume1(String.valueOf(doKaesi),etUdG1go);
        if(doKaesi<1.0||doKaesi>5.0){	etUdG1go.setTextColor(Color.RED);
        }else{					etUdG1go.setTextColor(Color.BLACK);}

    }

    /**
     * Computes the same ratio from the diameters as (HD1 − B)/(D0 − B): 230, 200 and 220 give 1.5.
     * D0 must differ from B, since a zero divisor gives a non-number that subMarume1 cannot
     * convert.
     */
    public void subG1goSun1(double doD1,double doD0){

        doKaesi=(doD1-doFlB)/(doD0-doFlB);
        subMarume1(String.valueOf(doKaesi),etUdG1go);
        if(doKaesi<1.0||doKaesi>5.0){	etUdG1go.setTextColor(Color.RED);
        }else{					etUdG1go.setTextColor(Color.BLACK);}

    }

    /**
     * Computes h/ho with ho = √(B·go): h 30, B 200 and go 12 give 30/√2400 ≈ 0.612.
     */
    public void subHhoSun(double doh,double doGo){

        doKaesi=doh/Math.pow(doFlB*doGo,0.5d);
        subMarume1(String.valueOf(doKaesi),etUdHho);
        // Out-of-range values (below 0.1 or above 2) turn red only when g1/go from doK1[3] is
        // above 1.
        if((doKaesi<0.1||doKaesi>2.0)&&doK1[3]>1){	etUdHho.setTextColor(Color.RED);
        }else{					                                etUdHho.setTextColor(Color.BLACK);}

    }

    /**
     * Highlights v in orange and vv in grey for inI 0, the reverse for 1; other values change
     * nothing.
     */
    public void subSwich(View v,View vv,int inI){

    	 if(inI==0){ v.setBackgroundColor(Color.parseColor("#FF8000"));
                     vv.setBackgroundColor(Color.parseColor("#CCCCCC"));
    	 }else if(inI==1){v.setBackgroundColor(Color.parseColor("#CCCCCC"));
                          vv.setBackgroundColor(Color.parseColor("#FF8000"));}

    }

    // 結合
    public void subKetugo(Sheet s,int inR1,int inR2,int inC1,int inC2,int inTy){

        // Merges cells of sheet s over rows inR1 to inR2 and columns inC1 to inC2. inTy 0 makes
        // one block; any other type merges each row separately, and nothing happens when inR2 is
        // below inR1.
        if(inTy==0){s.addMergedRegion(new CellRangeAddress(inR1,inR2,inC1,inC2));
        }else{
            if(inR2>=inR1){
                for(int inI = inR1; inI <= inR2; inI++ ){s.addMergedRegion(new CellRangeAddress(inI,inI,inC1,inC2));}
            }
        }

    }

    /**
     * Writes text stM into column inC of row inR. inTy 1 creates the row anew, inTy 2 fetches the
     * existing row, and any other type reuses the row left in the row field by the previous call,
     * which may differ from inR.
     */
    public void subMojiSet(Sheet sheet1,int inR,int inC,int inTy,String stM){

    	if(inTy==1){        row = sheet1.createRow(inR);}
    	else if(inTy==2){   row = sheet1.getRow(inR);}
  	    // For a reused row inR is ignored, so a type 0 call must follow a type 1 or 2 call, or a
  	    // subMoSuSet call, on the same row.
  	    row.createCell(inC).setCellValue(stM);

    }

    /**
     * Writes text (inTy 0 or above) or the number doM (below 0) into a new cell and styles it by
     * inTy; codes not listed, such as 0 or -10, keep the default style.
     */
    public void subMoSuSet(Sheet sheet1,int inR,int inC,int inTy,String stM,double doM){

        // Always fetches the row, so it also sets the row used by following type 0 subMojiSet
        // calls.
        row = sheet1.getRow(inR);
        Cell cell1 = row.createCell(inC);
        if(inTy>=0){cell1.setCellValue(stM);
        }else{      cell1.setCellValue(doM);}

        // Text types: 1 left, 2 centred, 3 right, 4 centred both ways. Number types: -1 to -6
        // differ in decimals, -21 to -62 add centring, -122 and -142 centre both ways, -20 only
        // centres.
        switch (inTy) {
            case 2:   cell1.setCellStyle(styleCen);                    break;
            case 3:   cell1.setCellStyle(styleRig);                    break;
            case 1:   cell1.setCellStyle(styleLef);                    break;
            case -2:  cell1.setCellStyle(styleSim2);                   break;
            case -3:  cell1.setCellStyle(styleSim3);                   break;
            case -4:  cell1.setCellStyle(styleSim4);                   break;
            case -6:  cell1.setCellStyle(styleSim6);                   break;
            case -22: cell1.setCellStyle(styleSim22);                  break;
            case -21: cell1.setCellStyle(styleSim21);                  break;
            case -42: cell1.setCellStyle(styleSim42);                  break;
            case -62: cell1.setCellStyle(styleSim62);                  break;
            case -122:cell1.setCellStyle(styleSim122);                 break;
            case -142:cell1.setCellStyle(styleSim142);                 break;
            case -1:  cell1.setCellStyle(styleSim1);                   break;
            case 4:   cell1.setCellStyle(styleCenC);                   break;
            case -20: cell1.setCellStyle(styleCen);                    break;
        }

    }

    /**
     * Uses number type inK4 for values below doJ and inK3 otherwise: with doJ 10, 6.35 gets the
     * finer format and 12.5 the coarser.
     */
    public void subKeta3or4(Sheet sheet1,int inR,int inC,int inK4,int inK3,double doM,double doJ){

        if(doM<doJ){ subMoSuSet(sheet1,inR,inC,inK4,"",doM);
        }else{       subMoSuSet(sheet1,inR,inC,inK3,"",doM);}

    }


	/**
	 * Writes the sheet header and the common left column (design conditions, flange, neck, bolts,
	 * gasket), plus the gasket seating block at the top of the right column. The left column walks
	 * down with row counter inI, so the four neck rows of types 0 and 4 push every later row down
	 * by four.
	 */
	public void subExKyotu(Workbook wb, Sheet sheet1){
		int inNa;
		String stNmm2 = getString(R.string.nmm2);
		// index of the flange type caption in stKata
		if(inFTy==0 || inFTy==1 || inFTy==4){
			// inNa picks the type caption: 0 for types 0, 1 and 4; 1 for 2, 3 and 9; 3 for type 7;
			// 2 for the rest.
			inNa=0;
			}
		else if(inFTy==2 || inFTy==3 || inFTy==9){
			inNa=1;}
		else if(inFTy==7){
			inNa=3;}
		else{
			inNa=2;
		}

		row = sheet1.createRow(0);
		c = row.createCell(2);
		// Row 0: sheet title and the flange type caption in the current language.
		c.setCellValue(stMojKyo[0][inJorE]+" ("+stKata[inNa][inJorE]+")");

		row = sheet1.createRow(1);
		c = row.createCell(2);
		// Row 1: symbol stInD[0] on the left and description stInD[1] from column 17.
		c.setCellValue(stMojKyo[1][inJorE]+" \uff1b "+stInD[0]);
		c = row.createCell(17);
		c.setCellValue(stMojKyo[2][inJorE]+" \uff1b "+stInD[1]);
		// Merges the value cells in columns 21 to 25 row by row; the row lists differ to match the
		// four extra neck rows of types 0 and 4.
		subKetugo(sheet1,2,3,21,25,1);
		subKetugo(sheet1,6,8,21,25,1);
		if(inFTy==0 || inFTy==4){
			subKetugo(sheet1,10,11,21,25,1);
			subKetugo(sheet1,14,15,21,25,1);
			subKetugo(sheet1,17,18,21,25,1);
			subKetugo(sheet1,22,23,21,25,1);
			subKetugo(sheet1,25,27,21,25,1);
			subKetugo(sheet1,3,8,49,54,1);
		}else{
			subKetugo(sheet1,10,11,21,25,1);
			subKetugo(sheet1,13,14,21,25,1);
			subKetugo(sheet1,18,19,21,25,1);
			subKetugo(sheet1,21,23,21,25,1);
			subKetugo(sheet1,3,8,49,54,1);
		}
		// Row 6 columns 34 to 36 are merged as one block.
		subKetugo(sheet1,6,6,34,36,0);
		String stI;
		String stI1;
		// Internal pressure labels P, external pressure labels Pe.
		if(flgPM){
			stI=stMojKyo[29][inJorE];
			stI1="P";}
		else{
			stI=stMojKyo[22][inJorE];
			stI1="Pe";
		}
		// Japanese puts the design label before the internal/external tag, English after it.
		if(inJorE==0){
			stI=stMojKyo[3][inJorE]+stI;
		}else{
			stI+=" "+stMojKyo[3][inJorE];
		}
		// Type 2 fetches row 2; the following type 0 calls write into the same row.
		subMojiSet(sheet1,2,2,2,stI);
		subMojiSet(sheet1,2,17,0,stI1);
		subMojiSet(sheet1,2,20,0,"=");
		subMojiSet(sheet1,2,26,0,"MPa");
		// Numeric value with the default style, since -10 matches no style case.
		subMoSuSet(sheet1,2,21,-10,"",Double.parseDouble(stInD[2]));
		subMojiSet(sheet1,3,2,2,stMojKyo[4][inJorE]);
		subMojiSet(sheet1,3,17,0,"DT");
		subMojiSet(sheet1,3,20,0,"=");
		subMojiSet(sheet1,3,26,0,getString(R.string.desi));
		subMoSuSet(sheet1,3,21,-10,"",Double.parseDouble(stInD[3]));
		// Type 1 creates row 4 anew to hold the Flange caption.
		subMojiSet(sheet1,4,2,1,stMojKyo[5][inJorE]);
		subMojiSet(sheet1,5,3,2,stMojKyo[6][inJorE]);
		subMojiSet(sheet1,5,17,0,stInD[5]);
		subMojiSet(sheet1,6,3,1,stMojKyo[7][inJorE]);
		subMojiSet(sheet1,6,17,0,stSSi+"fo");
		subMojiSet(sheet1,6,20,0,"=");
		subMojiSet(sheet1,6,26,0,stNmm2);
		subMoSuSet(sheet1,6,21,-10,"",Double.parseDouble(stInD[6]));
		// English adds a design or ambient temperature tag in column 9 and a thin left border
		// beside the two allowable-stress rows.
		if(inJorE==1){
			subMojiSet(sheet1,6,9,0,stMojKyo[26][inJorE]);
		}
		subMojiSet(sheet1,7,3,2,stMojKyo[8][inJorE]);
		subMojiSet(sheet1,7,17,0,stSSi+"fa");
		subMojiSet(sheet1,7,20,0,"=");
		subMojiSet(sheet1,7,26,0,stNmm2);
		subMoSuSet(sheet1,7,21,-10,"",Double.parseDouble(stInD[7]));
		if(inJorE==1){
			subMojiSet(sheet1,7,9,0,stMojKyo[27][inJorE]);
			region=new CellRangeAddress(6,7,9,9);RegionUtil.setBorderLeft(1,region,sheet1,wb);
		}
		// inI starts at row 7, the flange ambient-stress row; each block advances it before
		// writing.
		int inI=7;
		// Types 0 and 4 add the neck caption, material and its two allowable stresses.
		if(inFTy==0 || inFTy==4){
			inI++;
			subMojiSet(sheet1,inI,2,1,stMojKyo[24][inJorE]);
			inI++;
			subMojiSet(sheet1,inI,3,1,stMojKyo[25][inJorE]);
			subMojiSet(sheet1,inI,17,0,stInD[12]);
			inI++;
			subMojiSet(sheet1,inI,3,2,stMojKyo[7][inJorE]);
			subMojiSet(sheet1,inI,17,0,stSSi+"no");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,stNmm2);
			subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[13]));
			if(inJorE==1){
				subMojiSet(sheet1,inI,9,0,stMojKyo[26][inJorE]);
			}
			inI++;
			subMojiSet(sheet1,inI,3,2,stMojKyo[8][inJorE]);
			subMojiSet(sheet1,inI,17,0,stSSi+"na");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,stNmm2);
			subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[14]));
			if(inJorE==1){
				subMojiSet(sheet1,inI,9,0,stMojKyo[27][inJorE]);
				region=new CellRangeAddress(10,inI,9,9);RegionUtil.setBorderLeft(1,region,sheet1,wb);
			}
		}
		inI++;
		subMojiSet(sheet1,inI,2,2,stMojKyo[9][inJorE]);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[6][inJorE]);
		subMojiSet(sheet1,inI,17,0,stInD[19]);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[7][inJorE]);
		subMojiSet(sheet1,inI,17,0,stSSi+"bo");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,stNmm2);
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[20]));
		if(inJorE==1){
			subMojiSet(sheet1,inI,9,0,stMojKyo[26][inJorE]);
		}
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[8][inJorE]);
		subMojiSet(sheet1,inI,17,0,stSSi+"ba");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,stNmm2);
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[21]));
		if(inJorE==1){
			subMojiSet(sheet1,inI,9,0,stMojKyo[27][inJorE]);
			region=new CellRangeAddress(inI-1,inI,9,9);RegionUtil.setBorderLeft(1,region,sheet1,wb);
		}
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[23][inJorE]);
		subMojiSet(sheet1,inI,17,0,stInD[22]);
		inI++;
		// Bolts are described by root diameter db in mm or by area ab in mm plus stUP2, with the
		// value from stInD[23] either way.
		if(flgBolDb){
			subMojiSet(sheet1,inI,3,2,stMojKyo[11][inJorE]);
			subMojiSet(sheet1,inI,17,0,"db");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,"mm");}
		else{
			subMojiSet(sheet1,inI,3,2,stMojKyo[32][inJorE]);
			subMojiSet(sheet1,inI,17,0,"ab");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,"mm"+stUP2);
			}
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[23]));
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[12][inJorE]);
		subMojiSet(sheet1,inI,17,0,"n");
		subMojiSet(sheet1,inI,20,0,"=");
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[26]));
		// The gasket name comes from stInD[29] in Japanese and stInD[66] in English.
		if(inJorE==0){
			stI=stInD[29];}
		else{
			stI=stInD[66];}
		inI++;
		subMojiSet(sheet1,inI,2,2,stMojKyo[13][inJorE]);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[6][inJorE]);
		subMojiSet(sheet1,inI,10,0,stInD[28]);
		// long gasket names start further left
		if(stI.length()<=38){
			// Names longer than 38 characters start at column 8 instead of 10 so they fit the row.
			inI++;
			subMojiSet(sheet1,inI,10,2,stI);}
		else{
			inI++;
			subMojiSet(sheet1,inI,8,2,stI);
		}
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[19][inJorE]);
		subMojiSet(sheet1,inI,17,0,"m");
		subMojiSet(sheet1,inI,20,0,"=");
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[30]));
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[20][inJorE]);
		subMojiSet(sheet1,inI,17,0,"y");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,stNmm2);
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[31]));
		// stGasZa and stGasBasGr are printed as the seat sketch and its column.
		stI=stGasZa;
		stI1= stGasBasGr;
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[14][inJorE]);
		subMojiSet(sheet1,inI,17,0,stI);
		subMojiSet(sheet1,inI,20,0,"/");
		subMojiSet(sheet1,inI,22,0,stI1);
		inI++;
		subMojiSet(sheet1,inI,3,2,stMojKyo[10][inJorE]);
		subMojiSet(sheet1,inI,17,0,"Dg");
		subMojiSet(sheet1,inI,20,0,"=");
		subMojiSet(sheet1,inI,26,0,"mm");
		subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[36]));
		// Width rows: a blank N prints w, a blank w prints N, and both given print them on one
		// row.
		if(stInD[33].equals("")){
			inI++;
			subMojiSet(sheet1,inI,3,2,stMojKyo[15][inJorE]);
			subMojiSet(sheet1,inI,17,0,"w");
			subMojiSet(sheet1,inI,20,0,"=");
			subMojiSet(sheet1,inI,26,0,"mm");
			subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[34]));
		}else{
			if(stInD[34].equals("")) {
				inI++;
				subMojiSet(sheet1,inI,3,2,stMojKyo[15][inJorE]);
				subMojiSet(sheet1,inI,17,0,"N");
				subMojiSet(sheet1,inI,20,0,"=");
				subMojiSet(sheet1,inI,26,0,"mm");
				subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[33]));
			}else{
				inI++;
				subKetugo(sheet1,inI,inI,13,17,0);
				subMojiSet(sheet1,inI,3,2,stMojKyo[15][inJorE]);
				subMojiSet(sheet1,inI,11,0,"w");
				subMojiSet(sheet1,inI,12,0,"=");
				subMoSuSet(sheet1,inI,13,-20,"",Double.parseDouble(stInD[34]));
				subMojiSet(sheet1,inI,18,0,"，");
				subMojiSet(sheet1,inI,19,0,"N");
				subMojiSet(sheet1,inI,20,0,"=");
				subMojiSet(sheet1,inI,26,0,"mm");
				subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[33]));
			}
			// A Tg entry prints the thickness row; without one, seat sketches "2" and "3" print w
			// ≤ N/2 with the number, so N 15 shows 7.5.
			if(!stInD[35].equals("")) {
				inI++;
				subMojiSet(sheet1,inI,3,2,stMojKyo[16][inJorE]);
				subMojiSet(sheet1,inI,17,0,"Tg");
				subMojiSet(sheet1,inI,20,0,"=");
				subMojiSet(sheet1,inI,26,0,"mm");
				subMoSuSet(sheet1,inI,21,-10,"",Double.parseDouble(stInD[35]));
			}else{
				if(stGasZa.equals("2") || stGasZa.equals("3")) {
					inI++;
					subMojiSet(sheet1,inI,11,2,"w");
					subMojiSet(sheet1,inI,14,0,"≦");
					subMojiSet(sheet1,inI,17,0,"N/2");
					subMojiSet(sheet1,inI,20,0,"=");
					subMojiSet(sheet1,inI,26,0,"mm");
					subMoSuSet(sheet1,inI,21,-3,"",Double.parseDouble(stInD[33])/2);
				}
			}
		}
		// right column: gasket seating width and effective width
		inI=2;
		// Right column, row 2: heading of the gasket seating width block.
		subMojiSet(sheet1,inI,30,2,stMojKyo[28][inJorE]);
		// Without a maximum, one row shows bo; with one, rows 3 to 5 show the basic width, the
		// maximum and the bo used.
		if(stMaxBo.equals("")){
			stI="bo = "+stGasBasW;
			inI=3;
			subMojiSet(sheet1,inI,31,2,stMojKyo[17][inJorE]);
			subMojiSet(sheet1,inI,40,0,stI);
			subMojiSet(sheet1,inI,48,0,"=");
			subMojiSet(sheet1,inI,55,0,"mm");
			// Values below 10 get the finer number format.
			subKeta3or4(sheet1,inI,49,-6,-3,doBo,10);
		}else{
			inI=3;
			subMojiSet(sheet1,inI,31,2,stMojKyo[17][inJorE]);
			subMojiSet(sheet1,inI,40,0,stGasBasW);
			subMojiSet(sheet1,inI,48,0,"=");
			subMojiSet(sheet1,inI,55,0,"mm");
			subKeta3or4(sheet1,inI,49,-6,-3,doBoM,10);
			stI="Max."+stMaxBo;
			inI=4;
			subMojiSet(sheet1,inI,40,2,stI);
			subMojiSet(sheet1,inI,48,0,"=");
			subMojiSet(sheet1,inI,55,0,"mm");
			subKeta3or4(sheet1,inI,49,-6,-3,doMaxBo,10);
			// The bo row names the basic formula when the maximum exceeds the basic width, else
			// the maximum; doBo is printed either way.
			if(doMaxBo>doBoM){
				stI="bo = "+stGasBasW;
				inI=5;
				subMojiSet(sheet1,inI,40,2,stI);
				subMojiSet(sheet1,inI,48,0,"=");
				subMojiSet(sheet1,inI,55,0,"mm");
				subKeta3or4(sheet1,inI,49,-6,-3,doBo,10);
			}else{
				stI="bo = "+stMaxBo;
				inI=5;
				subMojiSet(sheet1,inI,40,2,stI);
				subMojiSet(sheet1,inI,48,0,"=");
				subMojiSet(sheet1,inI,55,0,"mm");
				subKeta3or4(sheet1,inI,49,-6,-3,doBo,10);
			}
		}
		// The root formula prints "bo ＞" with the threshold and "b =" followed by coefficient·√bo;
		// the other case prints "bo ≦" and "b = bo".
		if(flGaBRu) {
			inI=6;
			subMojiSet(sheet1,inI,31,2,"bo ＞");
			stI = "b =";}
		else{
			inI=6;
			subMojiSet(sheet1,inI,31,2,"bo ≦");
			stI = "b = bo";
			}
		// Threshold from EData cell 14, centred with two decimals.
		subMoSuSet(sheet1,inI,34,-21,"",doB635);
		inI=7;
		subMojiSet(sheet1,inI,31,2,stMojKyo[18][inJorE]);
		subMojiSet(sheet1,inI,40,0,stI);
		if(flGaBRu) {
			subMojiSet(sheet1,inI,46,0,"bo");
			subKetugo(sheet1,inI,inI,42,44,0);
			subMoSuSet(sheet1,inI,42,-21,"",doB252);
		}
		subMojiSet(sheet1,inI,48,0,"=");
		subMojiSet(sheet1,inI,55,0,"mm");
		// The root result uses three decimals; b = bo picks its format by size.
		if(flGaBRu){
			subMoSuSet(sheet1,inI,49,-3,"",doB);
		}else{
			subKeta3or4(sheet1,inI,49,-6,-3,doB,10);
		}
		// Type 7 labels the reaction diameter G=d.
		if(inFTy==7){
			stI="G=d";}
		else{
			stI="G";
		}
		// The G formula follows the width inputs: Dg−w without N, Dg−2b with the root formula,
		// else Dg−N.
		if(stInD[33].equals("")) {
			stI += " = Dg-w";
		}else if(flGaBRu){
			stI += " = Dg-2b";
			}else{
			stI += " = Dg-N"; }
		inI=8;
		subMojiSet(sheet1,inI,31,2,stMojKyo[21][inJorE]);
		subMojiSet(sheet1,inI,40,0,stI);
		subMojiSet(sheet1,inI,48,0,"=");
		subMojiSet(sheet1,inI,55,0,"mm");
		subMoSuSet(sheet1,inI,49,-2,"",doG);
		if(flGaBRu){
			// root sign over the b formula row
			subRute(sheet1,(short)45,(short)47,7,7);
		}

		// Thin and hair lines separate the left column blocks; the separator rows differ for types
		// 0 and 4 because of the neck rows.
		region=new CellRangeAddress(4,4,2,29);
		RegionUtil.setBorderTop(1,region,sheet1,wb);
		RegionUtil.setBorderBottom(7,region,sheet1,wb);
		if(inFTy!=0 && inFTy!=4){
			region=new CellRangeAddress(8,8,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
			region=new CellRangeAddress(15,15,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
		}else{
			region=new CellRangeAddress(8,8,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
			region=new CellRangeAddress(12,12,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
			region=new CellRangeAddress(19,19,2,29);
			RegionUtil.setBorderTop(1,region,sheet1,wb);
			RegionUtil.setBorderBottom(7,region,sheet1,wb);
		}
		// Hair line under the heading of the right column block.
		region=new CellRangeAddress(2,2,30,57);
		RegionUtil.setBorderBottom(7,region,sheet1,wb);

	}


	/**
	 * Writes the bolt area and bolt load block into the right column starting at row inR: required
	 * areas Am1, Am2 and Am, the actual area Ab, and the loads Wo and Wg (or W for external
	 * pressure).
	 */
	public void subExBol(Workbook wb, Sheet sheet1, int inR){
		String stMM2 = "mm" + stUP2;

		// Merges the value cells of the Am rows, the Ab row and the two load rows.
		subKetugo(sheet1,inR+1,inR+3,42,50,1);
		subKetugo(sheet1,inR+5,inR+5,42,50,1);
		subKetugo(sheet1,inR+7,inR+8,45,54,1);

		subMojiSet(sheet1, inR, 30, 2, stMojBolD[0][inJorE]);

		subMojiSet(sheet1, inR+1, 31, 2, "Am1");
		subMojiSet(sheet1, inR+1, 34, 0, "=");
		subMojiSet(sheet1, inR+1, 35, 0, "Wm1/" + stSSi + "bo");
		subMojiSet(sheet1, inR+1, 41, 0, "=");
		subMojiSet(sheet1, inR+1, 51, 0, stMM2);
		subMoSuSet(sheet1, inR+1, 42, -3, "", doAm1);

		subMojiSet(sheet1, inR+2, 31, 2, "Am2");
		subMojiSet(sheet1, inR+2, 34, 0, "=");
		subMojiSet(sheet1, inR+2, 35, 0, "Wm2/" + stSSi + "ba");
		subMojiSet(sheet1, inR+2, 41, 0, "=");
		subMojiSet(sheet1, inR+2, 51, 0, stMM2);
		subMoSuSet(sheet1, inR+2, 42, -3, "", doAm2);

		String stI,stI1;
		// Am is labelled with whichever of Am1 and Am2 is larger; the value doAm comes from the
		// caller.
		if (doAm1 > doAm2){
			stI = "Am1";
		}else{
			stI = "Am2";
		}
		subMojiSet(sheet1, inR+3, 31, 2, "Am");
		subMojiSet(sheet1, inR+3, 34, 0, "=");
		subMojiSet(sheet1, inR+3, 35, 0, stI);
		subMojiSet(sheet1, inR+3, 41, 0, "=");
		subMojiSet(sheet1, inR+3, 51, 0, stMM2);
		subMoSuSet(sheet1, inR+3, 42, -3, "", doAm);


		subMojiSet(sheet1, inR+4, 30, 2, stMojBolD[1][inJorE]);
		subMojiSet(sheet1, inR+5, 31, 2, "Ab");
		subMojiSet(sheet1, inR+5, 34, 0, "=");
		// Ab formula: n·π·db²/4 for diameter input, n·ab for area input.
		if (flgBolDb){
			stI1 = "n\uff65\u03c0\uff65db"+stUP2+"/4";
			subMojiSet(sheet1, inR+5, 35, 0, stI1);
		}else{
			stI1 = "n\uff65ab";
			subMojiSet(sheet1, inR+5, 35, 0, stI1);
		}	
		subMojiSet(sheet1, inR+5, 41, 0, "=");
		subMojiSet(sheet1, inR+5, 51, 0, stMM2 + " \u2267 Am" );
		subMoSuSet(sheet1, inR+5, 42, -3, "", doAb);

		// Internal pressure prints Wg = 0.5(Am+Ab)·ba, external prints W = 0.5(Am2+Ab)·ba.
		if(flgPM){
			stI = "Wg";
			stI1 = "0.5(Am+Ab)\uff65" + stSSi+"ba";
		}else{
			stI = "W";
			stI1 = "0.5(Am2+Ab)\uff65" + stSSi+"ba";
		}
		subMojiSet(sheet1, inR+6, 30, 2, stMojBolD[2][inJorE]);
		subMojiSet(sheet1, inR+7, 31, 2, "Wo");
		subMojiSet(sheet1, inR+7, 34, 0, "=");
		subMojiSet(sheet1, inR+7, 35, 0, "Wm1");
		subMojiSet(sheet1, inR+7, 44, 0, "=");
		subMojiSet(sheet1, inR+7, 55, 0, "N");
		subMoSuSet(sheet1, inR+7, 45, -3, "", doWm1);

		subMojiSet(sheet1, inR+8, 31, 2, stI);
		subMojiSet(sheet1, inR+8, 34, 0, "=");
		subMojiSet(sheet1, inR+8, 35, 0, stI1);
		subMojiSet(sheet1, inR+8, 44, 0, "=");
		subMojiSet(sheet1, inR+8, 55, 0, "N");
		subMoSuSet(sheet1, inR+8, 45, -3, "", doWg);

		region=new CellRangeAddress(  inR,  inR, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		region=new CellRangeAddress(  inR+4,  inR+4, 30, 57);
		RegionUtil.setBorderTop(1, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		region=new CellRangeAddress(  inR+6,  inR+6, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		// Medium left border from row 2 down to the last bolt row separates the right column.
		region=new CellRangeAddress(  2,  inR+8, 30, 57);
		RegionUtil.setBorderLeft(2, region, sheet1, wb);
	}


	/**
	 * Writes the force and bolt-load block from row inR for types 0 to 6 and 8 to 10: H, Hp, the
	 * pair flange loads and Wm1/Wm2, with the labels showing which source gave each load.
	 */
	public void subExKaju(Workbook wb, Sheet sheet1, int inR){
		String stGG,stGm;
		String stI,stI1;
		String stPI = "\u03c0";


		// Merges the value cells of rows inR+1 to inR+6 and inR+8 to inR+9.
		subKetugo(sheet1,inR+1,inR+6,45,54,1);
		subKetugo(sheet1,inR+8,inR+9,45,54,1);


		subMojiSet(sheet1, inR, 30, 2, stMojBolL[0][inJorE]);
		// formulas are written with 3.14 instead of the pi sign when stPI314 is not the pi sign
		if (flgPM){
			// Formula texts use pi and P, or P replaced by Pe for external pressure.
			stGG = stPI + "\uff65G" + stUP2 + "\uff65P/4";
			stGm = "2" + stPI + "\uff65b\uff65G\uff65m\uff65P";
			// When stPI314 is not the pi sign, π/4 is written as 0.785 and 2π as 2·3.14, and the
			// later seating formula uses 3.14.
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65P";
				stGm="2b\uff653.14G\uff65m\uff65P";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}else{//if (flgPM)
			stGG=stPI + "\uff65G" + stUP2 + "\uff65Pe/4";
			stGm="2" + stPI + "\uff65b\uff65G\uff65m\uff65Pe";
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65Pe";
				stGm="2b\uff653.14G\uff65m\uff65Pe";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}//if (flgPM)

		subMojiSet(sheet1, inR+1, 31, 2, "H");
		subMojiSet(sheet1, inR+1, 34, 0, "=");
		subMojiSet(sheet1, inR+1, 35, 0, stGG);
		subMojiSet(sheet1, inR+1, 44, 0, "=");
		subMojiSet(sheet1, inR+1, 55, 0, "N");
		subMoSuSet(sheet1, inR+1, 45, -3, "", doH);

		subMojiSet(sheet1, inR+2, 31, 2, "Hp");
		subMojiSet(sheet1, inR+2, 34, 0, "=");
		subMojiSet(sheet1, inR+2, 35, 0, stGm);
		subMojiSet(sheet1, inR+2, 44, 0, "=");
		subMojiSet(sheet1, inR+2, 55, 0, "N");
		subMoSuSet(sheet1, inR+2, 45, -3, "", doHp);

		subMojiSet(sheet1, inR+3, 35, 2, "H+Hp");
		subMojiSet(sheet1, inR+3, 44, 0, "=");
		subMojiSet(sheet1, inR+3, 55, 0, "N");
		// H+Hp from stInD[64] and the seating load from stInD[65], written without a label in
		// column 31.
		subMoSuSet(sheet1, inR+3, 45, -3, "", Double.parseDouble(stInD[64]));

		stI1 = stPI + "\uff65b\uff65G\uff65y";
		subMojiSet(sheet1, inR+4, 35, 2, stI1);
		subMojiSet(sheet1, inR+4, 44, 0, "=");
		subMojiSet(sheet1, inR+4, 55, 0, "N");
		subMoSuSet(sheet1, inR+4, 45, -3, "", Double.parseDouble(stInD[65]));

		// Wm1 is labelled H+Hp when that sum is at least the pair flange load stInD[51], otherwise
		// Wm1p; the value doWm1 comes from the caller.
		if (Double.parseDouble(stInD[64]) >= Double.parseDouble(stInD[51])){
			stI = "H+Hp";
		}else{
			stI = "Wm1p";
		}
		subMojiSet(sheet1, inR+5, 31, 2, "Wm1");
		subMojiSet(sheet1, inR+5, 34, 0, "=");
		subMojiSet(sheet1, inR+5, 35, 0, stI);
		subMojiSet(sheet1, inR+5, 44, 0, "=");
		subMojiSet(sheet1, inR+5, 55, 0, "N");
		subMoSuSet(sheet1, inR+5, 45, -3, "", doWm1);

		// Wm2 is labelled the same way against the pair flange seating load stInD[52].
		if (Double.parseDouble(stInD[65]) >= Double.parseDouble(stInD[52])){
			stI1 = stPI + "\uff65b\uff65G\uff65y";
		}else{
			stI1 = "Wm2p";
		}
		subMojiSet(sheet1, inR+6, 31, 2, "Wm2");
		subMojiSet(sheet1, inR+6, 34, 0, "=");
		subMojiSet(sheet1, inR+6, 35, 0, stI1);
		subMojiSet(sheet1, inR+6, 44, 0, "=");
		subMojiSet(sheet1, inR+6, 55, 0, "N");
		subMoSuSet(sheet1, inR+6, 45, -3, "", doWm2);

		// Pair flange block: operating load Wm1p and seating load Wm2p.
		subMojiSet(sheet1, inR+7, 30, 2, stMojBolL[1][inJorE]);
		subMojiSet(sheet1, inR+8, 31, 2, stMojBolL[2][inJorE]);
		subMojiSet(sheet1, inR+8, 40, 0, "Wm1p");
		subMojiSet(sheet1, inR+8, 44, 0, "=");
		subMojiSet(sheet1, inR+8, 55, 0, "N");
		// Written without number style, so it uses the workbook's default format.
		subMoSuSet(sheet1, inR+8, 45, -3, "", Double.parseDouble(stInD[51]));

		subMojiSet(sheet1, inR+9, 31, 2, stMojBolL[3][inJorE]);
		subMojiSet(sheet1, inR+9, 40, 0, "Wm2p");
		subMojiSet(sheet1, inR+9, 44, 0, "=");
		subMojiSet(sheet1, inR+9, 55, 0, "N");
		subMoSuSet(sheet1, inR+9, 45, -3, "", Double.parseDouble(stInD[52]));

		region=new CellRangeAddress(  inR,  inR, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
		region=new CellRangeAddress(  inR+7,  inR+7, 30, 57);
		RegionUtil.setBorderTop(1, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
	}


	/**
	 * Shorter load block used for type 7 and any other unlisted type: H and Hp, Wm1 = H+Hp and Wm2
	 * from the seating formula, with no pair flange rows.
	 */
	public void subExKaju1(Workbook wb, Sheet sheet1, int inR){
		String stGG,stGm;
		String stI;
		String stPI = "\u03c0";

		// Merges the value cells of the four load rows.
		subKetugo(sheet1,inR+1,inR+4,45,54,1);

		// formulas are written with 3.14 instead of the pi sign when stPI314 is not the pi sign
		if (flgPM){
			stGG=stPI + "\uff65G" + stUP2 + "\uff65P/4";
			stGm="2" + stPI + "\uff65b\uff65G\uff65m\uff65P";
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65P";
				stGm="2b\uff653.14G\uff65m\uff65P";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}else{//if (flgPM)
			stGG=stPI + "\uff65G" + stUP2 + "\uff65Pe/4";
			stGm="2" + stPI + "\uff65b\uff65G\uff65m\uff65Pe";
			if (!stPI314.equals("\u03c0")){
				stGG="0.785G" + stUP2 + "\uff65Pe";
				stGm="2b\uff653.14G\uff65m\uff65Pe";
				stPI="3.14";
			}//if (!stPI314.equals("π")){
		}//if (flgPM)

		subMojiSet(sheet1, inR, 30, 2, stMojBolL[0][inJorE]);
		subMojiSet(sheet1, inR+1, 31, 2, "H");
		subMojiSet(sheet1, inR+1, 34, 0, "=");
		subMojiSet(sheet1, inR+1, 35, 0, stGG);
		subMojiSet(sheet1, inR+1, 44, 0, "=");
		subMojiSet(sheet1, inR+1, 55, 0, "N");
		subMoSuSet(sheet1, inR+1, 45, -3, "", doH);

		subMojiSet(sheet1, inR+2, 31, 2, "Hp");
		subMojiSet(sheet1, inR+2, 34, 0, "=");
		subMojiSet(sheet1, inR+2, 35, 0, stGm);
		subMojiSet(sheet1, inR+2, 44, 0, "=");
		subMojiSet(sheet1, inR+2, 55, 0, "N");
		subMoSuSet(sheet1, inR+2, 45, -3, "", doHp);

		// Wm1 is always labelled H+Hp here.
		subMojiSet(sheet1, inR+3, 31, 2, "Wm1");
		subMojiSet(sheet1, inR+3, 34, 0, "=");
		subMojiSet(sheet1, inR+3, 35, 0, "H+Hp");
		subMojiSet(sheet1, inR+3, 44, 0, "=");
		subMojiSet(sheet1, inR+3, 55, 0, "N");
		subMoSuSet(sheet1, inR+3, 45, -3, "", doWm1);

		stI = stPI + "\uff65b\uff65G\uff65y";
		subMojiSet(sheet1, inR+4, 31, 2, "Wm2");
		subMojiSet(sheet1, inR+4, 34, 0, "=");
		subMojiSet(sheet1, inR+4, 35, 0, stI);
		subMojiSet(sheet1, inR+4, 44, 0, "=");
		subMojiSet(sheet1, inR+4, 55, 0, "N");
		subMoSuSet(sheet1, inR+4, 45, -3, "", doWm2);

		region=new CellRangeAddress(  inR,  inR, 30, 57);
		RegionUtil.setBorderTop(2, region, sheet1, wb);
		RegionUtil.setBorderBottom(7, region, sheet1, wb);
	}
	//罫線用セル範囲
	
	//	Excel用メソッド
		////------------------------------------------------------------------------
		//	モーメント計算過程シート出力処理メソッド
		public void subExMoment(Workbook wb,Sheet sheet1,int inR){	
			
			//	行
			subKetugo(sheet1,inR,inR,2,57,0);			//	1．結合
			// Merges the heading cells of the two tables: columns 2–19 hold loads, 20–36 lever
			// arms, 37–57 moments.
			subKetugo(sheet1,inR+1,inR+1,2,19,0);
			subKetugo(sheet1,inR+1,inR+1,20,36,0);
			subKetugo(sheet1,inR+1,inR+1,37,57,0);
			subKetugo(sheet1,inR+6,inR+6,2,57,0);
			subKetugo(sheet1,inR+7,inR+7,2,19,0);
			subKetugo(sheet1,inR+7,inR+7,20,36,0);
			subKetugo(sheet1,inR+7,inR+7,37,57,0);
			// Value cells are merged row by row, and the C value in row inR+5 gets its own block.
			subKetugo(sheet1,inR+2,inR+4,12,19,1);		//	2．結合
			subKetugo(sheet1,inR+2,inR+5,31,36,1);
			subKetugo(sheet1,inR+5,inR+5,22,27,0);
			subKetugo(sheet1,inR+2,inR+5,49,57,1);
			subKetugo(sheet1,inR+8,inR+8,12,19,0);
			subKetugo(sheet1,inR+8,inR+8,31,36,0);
			subKetugo(sheet1,inR+8,inR+8,49,57,0);
			
			// Small letters printed after H, h and M as their subscripts.
			String stD="\u1D05";	//	添字D
			String stG="\u0262";	//	添字G
			String stT="\u0442";	//	添字t
			
			//	文字
			subMoSuSet(sheet1,inR,2,2,stMojMom[0][inJorE],0);
			// Operating table: heading row inR, column titles in inR+1, formulas in inR+2 to
			// inR+5; seating table in inR+6 to inR+8.
			subMoSuSet(sheet1,inR+1,2,2,stMojMom[2][inJorE],0);
			subMoSuSet(sheet1,inR+1,20,2,stMojMom[3][inJorE],0);
			subMoSuSet(sheet1,inR+1,37,2,stMojMom[4][inJorE],0);
			String stI="",stI1="",stI2="";
			// Hub types 0, 1 and 4 measure hD from R + g1/2; other types from (C−B)/2.
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){
				stI="h" + stD + "=R+g1/2";						//h'D
			}else{
				stI="h" + stD + "=(C-B)/2";						//h'D
			}
			// HD formula in the pi or 0.785 form, with P or Pe.
			if(flgPM){
				stI1="H" + stD + "=\u03C0･B" + stUP2+ "･P/4";		//HD
				if(!stPI314.equals("\u03C0")){
					stI1="H" + stD + "=0.785B" + stUP2 + "･P";
				}
			}else{
				stI1="H" + stD + "=\u03C0･B" + stUP2+ "･Pe/4";
				if(!stPI314.equals("\u03C0")){
					stI1="H" + stD + "=0.785･B" + stUP2 + "･Pe";
				}
			}
			
			//	数式
			subMojiSet(sheet1,inR+2,2,2,stI1);//HD計算式
			subMojiSet(sheet1,inR+2,11,0,"=");
			subMojiSet(sheet1,inR+2,20,0,stI);//h'Dの計算式
			subMojiSet(sheet1,inR+2,30,0,"=");
			// Internal pressure prints MD = HD·hD; external prints Mo1 = HD·(hD − hG).
			if(flgPM){
				stI1="M" + stD + "=H" + stD + "･h" + stD;						//MD
				subMojiSet(sheet1,inR+2,37,0,stI1);//MD計算式
				subMojiSet(sheet1,inR+2,48,0,"=");
			}else{
				stI1="Mo1=H" + stD + "･(h" + stD + "-h" + stG + ")";//Mo（1）
				subMojiSet(sheet1,inR+2,37,0,stI1);//Mo（1）計算式
				subMojiSet(sheet1,inR+2,48,0,"=");
			}
			subMojiSet(sheet1,inR+3,20,2,"h" + stG + "=(C-G)/2");				//	h'G　計算式
			subMojiSet(sheet1,inR+3,30,0,"=");									//	＝
			// Only internal pressure has the HG and MG row.
			if(flgPM){
				stI1="H" + stG + "=Wo-H";										//	HG
				subMojiSet(sheet1,inR+3,2,0,stI1);								//	HG	計算式
				subMojiSet(sheet1,inR+3,11,0,"=");								//	＝
				stI="M"  + stG + "=H" + stG + "･h" + stG;						//	MG
				subMojiSet(sheet1,inR+3,37,0,stI);//MG計算式
				subMojiSet(sheet1,inR+3,48,0,"=");
			}
			// The ht arm is (R + g1 + hG)/2 for hub types 0, 1 and 4, else (hD + hG)/2.
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){
				stI="h" + stT + "=(R+g1+h" + stG + ")/2";						//	h't　計算式
			}else{
				stI="h" + stT + "=(h" + stD + "+h" + stG + ")/2";				//	h't　計算式
			}
			subMojiSet(sheet1,inR+4,2,2,"H" + stT + "=H-H" + stD);				//	Ht	計算式
			subMojiSet(sheet1,inR+4,11,0,"=");									//	＝
			subMojiSet(sheet1,inR+4,20,0,stI);									//	h't計算式
			subMojiSet(sheet1,inR+4,30,0,"=");									//	＝
			int inI;
			// Internal pressure sums Mo = MD + MG + Mt; external uses Mo2 = Ht·(ht − hG) and Mo =
			// Mo1 + Mo2.
			if(flgPM){
				stI2="M" + stT + "=H" + stT + "･h" + stT;						//	Mt計算式
				subMojiSet(sheet1,inR+4,37,0,stI2);
				subMojiSet(sheet1,inR+4,48,0,"=");
				
				inI=inR+5;
				stI2="Mo=M" + stD + "+M" + stG + "+M" + stT;					//	Mo計算式
				subMojiSet(sheet1,inI,37,2,stI2);
				subMojiSet(sheet1,inI,48,0,"=");
			}else{
				stI2="Mo2=H" + stT + "･(h" + stT + "-h" + stG + ")";			//	Mo（2）計算式
				subMojiSet(sheet1,inR+4,37,0,stI2);
				subMojiSet(sheet1,inR+4,48,0,"=");
				
				inI=inR+5;
				stI2="Mo=Mo1+Mo2";												//	Mo計算式
				subMojiSet(sheet1,inI,37,2,stI2);
				subMojiSet(sheet1,inI,48,0,"=");
			}
			
			// Row inR+5 also shows C and, for hub types 0, 1 and 4, R, beside the arm column.
			subMojiSet(sheet1,inI,20,0,"C");//C　文字
			subMojiSet(sheet1,inI,21,0,"=");
			subMoSuSet(sheet1,inI,22,-42,"",Double.valueOf(stInD[38]));//C　値
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){//フランジタイプ０・１・４のとき
				subMojiSet(sheet1,inI,28,0,"，");
				subMojiSet(sheet1,inI,29,0,"R");//R　文字
				subMojiSet(sheet1,inI,30,0,"=");
				subMoSuSet(sheet1,inI,31,-42,"",doFlR);//R　値
			}
			// Values come straight from the caller's results; HG and MG exist only for internal
			// pressure.
			subMoSuSet(sheet1,inR+2,12,-3,"",doHD);				//HD
			subMoSuSet(sheet1,inR+2,31,-3,"",dohD);				//h'D
			subMoSuSet(sheet1,inR+2,49,-3,"",doMD);				//MD
			subMoSuSet(sheet1,inR+3,31,-3,"",dohG);				//h'G
			if(flgPM){
				subMoSuSet(sheet1,inR+3,12,-3,"",doHG);				//HG
				subMoSuSet(sheet1,inR+3,49,-3,"",doMG);				//MG
			}
			subMoSuSet(sheet1,inR+4,12,-3,"",doHT);				//Ht
			subMoSuSet(sheet1,inR+4,31,-3,"",dohT);				//h't
			subMoSuSet(sheet1,inR+4,49,-3,"",doMT);				//Mt
			
			// The Mo row shows doMo1 and the seating moment row below shows doMo2.
			subMoSuSet(sheet1,inR+5,49,-3,"",doMo1);				//Mo

			// Seating table headings and titles.
			subMoSuSet(sheet1,inR+6,2,2,stMojMom[1][inJorE],0);
			subMoSuSet(sheet1,inR+7,2,2,stMojMom[5][inJorE],0);
			subMoSuSet(sheet1,inR+7,20,2,stMojMom[6][inJorE],0);
			subMoSuSet(sheet1,inR+7,37,2,stMojMom[7][inJorE],0);
			// Seating load is labelled HG=Wg for internal pressure and W for external.
			if(flgPM){
				subMojiSet(sheet1,inR+8,2,2,"H" + stG + "=Wg");					//	HG	計算式
				subMojiSet(sheet1,inR+8,11,0,"=");								//	＝
			}else{
				subMojiSet(sheet1,inR+8,2,2,"W");								//	W
				subMojiSet(sheet1,inR+8,11,0,"=");								//	＝	
			}
			subMojiSet(sheet1,inR+8,20,0,"h" + stG + "=(C-G)/2");				//	h'G　計算式
			subMojiSet(sheet1,inR+8,30,0,"=");									//	＝
			if(flgPM){
				subMojiSet(sheet1,inR+8,37,0,"Mg=H" + stG + "･h" + stG);		//	Mg　計算式
				subMojiSet(sheet1,inR+8,48,0,"=");									//	＝
			}else{
				subMojiSet(sheet1,inR+8,37,0,"Mg=W･h" + stG);						//	Mg　計算式
				subMojiSet(sheet1,inR+8,48,0,"=");									//	＝
			}
			subMoSuSet(sheet1,inR+8,12,-3,"",doWg);				//Wg
			subMoSuSet(sheet1,inR+8,31,-3,"",dohG);				//h'G
			subMoSuSet(sheet1,inR+8,49,-3,"",doMo2);				//Mo（2）
			
			//	罫線
			region=new CellRangeAddress(inR,inR+8,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			// Borders: medium top line, thin and hair lines around the title rows, thin frame
			// around the lever arm column of both tables.
			RegionUtil.setBorderTop(2, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+1,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(1, region, sheet1, wb);
			RegionUtil.setBorderBottom(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+6,inR+6,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(2, region, sheet1, wb);
			RegionUtil.setBorderBottom(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+8,inR+8,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+5,20,36);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(1, region, sheet1, wb);
			RegionUtil.setBorderRight(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+7,inR+8,20,36);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(1, region, sheet1, wb);
			RegionUtil.setBorderRight(1, region, sheet1, wb);
		}

		////------------------------------------------------------------------------
		//	Kおよびε計算過程シート出力処理メソッド
		public void subExKeisu(Workbook wb,Sheet sheet1,int inR){	
		
			//	行
			subKetugo(sheet1,inR,inR,2,57,0);			//	1．結合
			// Merges the value cells of the five factor columns row by row.
			subKetugo(sheet1,inR+1,inR+4,5,10,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+4,14,19,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+4,30,36,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+3,42,47,1);		//	2．結合
			subKetugo(sheet1,inR+1,inR+4,51,57,1);		//	2．結合
			
			// Types other than 0, 1 and 4 add a small suffix to F and V.
			String stI="",stI1="";
			if((inFTy==0)||
					(inFTy==1)||
					(inFTy==4)){//フランジタイプ０・１・４のとき
				stI="";
				stI1="";
			}else{
				stI="ʟ";//添字ʟ
				stI1="ʟ";
			}
			//	文字
			subMoSuSet(sheet1,inR,2,2,stMojKen[1][inJorE],0);
			
			// Column 1: A, B and K = A/B with K from doK[0].
			subMojiSet(sheet1,inR+1,2,2,"A");		//	A
			subMojiSet(sheet1,inR+1,4,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,5,-42,"",Double.parseDouble(stInD[37]));	//	A値
			subMojiSet(sheet1,inR+2,2,2,"B");		//	B
			subMojiSet(sheet1,inR+2,4,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,5,-42,"",doFlB);	//	B値
			subMojiSet(sheet1,inR+3,2,2,"K");		//	K
			subMojiSet(sheet1,inR+3,4,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,5,2,"A / B",0);	//	A / B計算式
			subMojiSet(sheet1,inR+4,4,2,"=");	//	＝
			subMoSuSet(sheet1,inR+4,5,-62,"",doK[0]);	//	K値
			
			double doI1,doI2,doI3,doI4;
			// T, Z, Y and U come from doK when flgCalInp is set, else from stInD[53] to stInD[56].
			if(flgCalInp){	//	計算値
				doI1=doK[1];
				doI2=doK[2];
				doI3=doK[3];
				doI4=doK[4];
			}else{			//	入力値
				doI1=Double.valueOf(stInD[53]);
				doI2=Double.valueOf(stInD[54]);
				doI3=Double.valueOf(stInD[55]);
				doI4=Double.valueOf(stInD[56]);
			}
			subMojiSet(sheet1,inR+1,11,2,"T");		//	T
			subMojiSet(sheet1,inR+1,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,14,-62,"",doI1);	//	T値
			subMojiSet(sheet1,inR+2,11,2,"Z");		//	Z
			subMojiSet(sheet1,inR+2,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,14,-62,"",doI2);	//	Z値
			subMojiSet(sheet1,inR+3,11,2,"Y");		//	Y
			subMojiSet(sheet1,inR+3,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,14,-62,"",doI3);	//	Y値
			subMojiSet(sheet1,inR+4,11,2,"U");		//	U
			subMojiSet(sheet1,inR+4,13,0,"=");	//	＝
			subMoSuSet(sheet1,inR+4,14,-62,"",doI4);	//	U値
			
			subMojiSet(sheet1,inR+1,20,2,"h");		//	h
			subMojiSet(sheet1,inR+1,29,0,"=");	//	＝
			// h is 0 when stInD[40] is blank.
			double doI=0;
			if(!stInD[40].equals(""))
				doI=Double.parseDouble(stInD[40]);
			subMoSuSet(sheet1,inR+1,30,-62,"",doI);	//	h値
			subMojiSet(sheet1,inR+2,20,2,"ho");		//	ho
			subMojiSet(sheet1,inR+2,23,0,"=");	//	＝
			subMojiSet(sheet1,inR+2,25,0,"B･go");		//	B√go
			subMojiSet(sheet1,inR+2,29,0,"=");	//	＝
			// ho, h/ho, g1/go, e and d come from the caller's results.
			subMoSuSet(sheet1,inR+2,30,-42,"",doK1[4]);	//	ho値
			subMojiSet(sheet1,inR+3,20,2,"h/ho");		//	h/ho
			subMojiSet(sheet1,inR+3,29,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,30,-62,"",doK1[5]);	//	h/ho値
			subMojiSet(sheet1,inR+4,20,2,"e");		//	e
			subMojiSet(sheet1,inR+4,23,0,"=");	//	＝
			subMojiSet(sheet1,inR+4,25,0,"F" + stI + " / ho");		//	e計算式
			subMojiSet(sheet1,inR+4,29,0,"=");	//	＝
			subMoSuSet(sheet1,inR+4,30,-62,"",doe);	//	e値
			
			subMojiSet(sheet1,inR+1,37,2,"g1");		//	 g1
			subMojiSet(sheet1,inR+1,41,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,42,-62,"",doG1);	//		g1値
			subMojiSet(sheet1,inR+2,37,2,"go");			//	 go
			subMojiSet(sheet1,inR+2,41,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,42,-62,"",doG0);	//		go値
			subMojiSet(sheet1,inR+3,37,2,"g1/go");		// g1/go
			subMojiSet(sheet1,inR+3,41,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,42,-62,"",doK1[3]);	//		g1/go値
			subMojiSet(sheet1,inR+4,37,2,"d");			//		d
			subMojiSet(sheet1,inR+4,41,0,"=");	//	＝
			// d formula text U·ho·go² / V, with the suffix for types other than 0, 1 and 4.
			subMojiSet(sheet1,inR+4,42,0,"U･ho･go" + stUP2 +" / V" + stI1);//d計算式
			subMojiSet(sheet1,inR+4,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+4,51,-22,"",dod);	//		d値
			
			// F and V come from doK1 when flgCalInp is set, else from stInD[57] and [58] for types
			// 0, 1 and 4 or [59] and [60] for the rest; f comes from doK1[2] or stInD[61].
			if(flgCalInp){	//	計算値
				doI1=doK1[0];
				doI2=doK1[1];
				doI3=doK1[2];
			}else{			//	入力値
				if((inFTy!=0)&&
						(inFTy!=1)&&
						(inFTy!=4)){
					doI1=Double.valueOf(stInD[59]);
					doI2=Double.valueOf(stInD[60]);
				}else{
					doI1=Double.valueOf(stInD[57]);
					doI2=Double.valueOf(stInD[58]);
				}
				doI3=Double.valueOf(stInD[61]);
			}
			subMojiSet(sheet1,inR+1,48,2,"F" + stI1);		//F
			subMojiSet(sheet1,inR+1,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+1,51,-62,"",doI1);	//		F値
			subMojiSet(sheet1,inR+2,48,2,"V" + stI1);	//		V
			subMojiSet(sheet1,inR+2,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+2,51,-62,"",doI2);	//		V値
			subMojiSet(sheet1,inR+3,48,2,"f");				//		f
			subMojiSet(sheet1,inR+3,50,0,"=");	//	＝
			subMoSuSet(sheet1,inR+3,51,-62,"",doI3);	//		f値
			
			// Root sign over columns 24 to 27 of row inR+2, above the B·go text.
			short shI1 = 24;	//ルート記号の始点列
			short shI2 = 27;	//ルート記号の終点列
			subRute(sheet1, shI1, shI2, inR+2, inR+2);//B√go のルート記号
			//	罫線
			region=new CellRangeAddress(inR,inR+4,2,57);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			// Borders: medium top, thin heading line, thin frame around the middle column, hair
			// lines inside.
			RegionUtil.setBorderTop(2, region, sheet1, wb);
			region=new CellRangeAddress(inR,inR,2,57);// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderBottom(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+4,20,36);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(1, region, sheet1, wb);
			RegionUtil.setBorderRight(1, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+4,inR+4,20,57);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderTop(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+4,11,19);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(7, region, sheet1, wb);
			
			region=new CellRangeAddress(inR+1,inR+3,48,57);	// 上端からセル番地(1)～セル番地(2)のセル範囲を指定
			RegionUtil.setBorderLeft(7, region, sheet1, wb);
		}



	/**
	 * Writes the usage-limit table for types 5, 6, 8 and 10 at row intGyou: pressure, temperature,
	 * go and B/go each against its EData limit on the left, and A, B, K and Y on the right.
	 */
	public void subExSOK(Workbook wBook, Sheet sheet, int intGyou){

		String	stP;
		// The pressure symbol follows flgPM: P for internal, Pe for external.
		if(flgPM)		stP  = "P";	else	stP  = "Pe";


		// Heading row split into left (columns 2–36) and right (37–57) halves.
		subKetugo(sheet, intGyou, intGyou, 2, 36, 0);
		subKetugo(sheet, intGyou, intGyou, 37,57, 0);

		subKetugo(sheet, intGyou+1, intGyou+4,20,25, 1);
		subKetugo(sheet, intGyou+1, intGyou+4,29,32, 1);
		subKetugo(sheet, intGyou+1, intGyou+4,49,55, 1);


		int	r;
		r = intGyou;
		subMoSuSet(	sheet,	r,	2,	2,	stMojKen[0][inJorE],0);
		subMoSuSet(	sheet,	r,	37,	2,	stMojKen[1][inJorE],0);

		r = intGyou+1;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[2][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	stP);
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");
		subMojiSet(	sheet,	r,	33,	0,	"MPa");
		// Each limit row prints value ≦ limit, e.g. the design pressure stInD[2] against doMP.
		subMoSuSet(	sheet,	r,	20,	-10,			"",	Double.parseDouble(stInD[2]));

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMP);

		r = intGyou+2;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[3][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	"DT");
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");
		subMojiSet(	sheet,	r,	33,	0,	getString(R.string.desi));

		subMoSuSet(	sheet,	r,	20,	-10,			"",	Double.parseDouble(stInD[3]));

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMDT);


		r = intGyou+3;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[4][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	"go");
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");
		subMojiSet(	sheet,	r,	33,	0,	"mm");

		subMoSuSet(	sheet,	r,	20,	-10,			"",	doG0);

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMgo);

		r = intGyou+4;
		subMojiSet(	sheet,	r,	2,	2,	stMojKen[5][inJorE]);
		subMojiSet(	sheet,	r,	14,	0,	"B/go");
		subMojiSet(	sheet,	r,	19,	0,	"=");
		subMojiSet(	sheet,	r,	27,	0,	"≦");

		// B/go as rounded up in onCreate against doMBgo.
		subMoSuSet(	sheet,	r,	20,	-10,			"",	doBGo);

		subMoSuSet(	sheet,	r,	29,	-10,			"",	doMBgo);

		r = intGyou+1;
		subMojiSet(	sheet,	r,	39,	2,	"A");
		subMojiSet(	sheet,	r,	48,	0,	"=");
		subMoSuSet(	sheet,	r,	49,	-6,	"",	Double.parseDouble(stInD[37]));

		r = intGyou+2;
		subMojiSet(	sheet,	r,	39,	2,	"B");
		subMojiSet(	sheet,	r,	48,	0,	"=");
		subMoSuSet(sheet, r, 49, -6, "", doFlB);

		r = intGyou+3;
		subMojiSet(	sheet,	r,	39,	2,	"K  =  A / B");
		subMojiSet(	sheet,	r,	48,	0,	"=");

		subMoSuSet(	sheet,	r,	49,	-6,	"",	doK[0]);

		r = intGyou+4;
		subMojiSet(	sheet,	r,	39,	2,	"Y");
		subMojiSet(	sheet,	r,	48,	0,	"=");

		// Y comes from doK[3] for calculated factors, else from stInD[55].
		if(flgCalInp)
			subMoSuSet(	sheet,	r,	49,	-6,	"",	doK[3]);
		else
			subMoSuSet(	sheet,	r,	49,	-6,	"",Double.valueOf(stInD[55]));


		// Medium top border, thin heading line, thin divider between the halves.
		region = new CellRangeAddress(intGyou, intGyou + 4, 2, 57);
		RegionUtil.setBorderTop(2, region, sheet, wBook);

		region = new CellRangeAddress(intGyou, intGyou, 2,57);
		RegionUtil.setBorderBottom(1, region, sheet, wBook);

		region = new CellRangeAddress(intGyou, intGyou + 4, 2,36);
		RegionUtil.setBorderRight(1, region, sheet, wBook);

	}


	/**
	 * Writes the required-thickness table for the flat cover from row r: lever arm, bolt circle
	 * and joint efficiency, then tr and tnr for operating and seating with the caller's results
	 * doTr1 to doTr4 against t and tn.
	 */
	public void subExCfTr(Workbook wBook, Sheet sheet, int r){

		String	str1,str2,str3;

		int	r2;
		subKetugo(sheet, r, r, 2,57, 0);

		r2 = r + 1;
		subKetugo(sheet, r2, r2,23,27, 0);
		subKetugo(sheet, r2, r2,33,38, 0);
		subKetugo(sheet, r2, r2,53,57, 0);

		r2 = r + 2;
		subKetugo(sheet, r2, r2, 2,29, 0);
		subKetugo(sheet, r2, r2,30,57, 0);

		// Rows r+4 and r+5 form fraction layouts: merged numerators above and denominators below,
		// under root signs.
		r2 = r + 4;
		subKetugo(sheet, r2, r2+1,  3,  5, 0);
		subKetugo(sheet, r2, r2+1,  6,  7, 0);
		subKetugo(sheet, r2, r2+1,  8,  8, 0);
		subKetugo(sheet, r2, r2+1, 16, 17, 0);
		subKetugo(sheet, r2, r2+1, 11, 15, 1);
		subKetugo(sheet, r2, r2+1, 18, 24, 1);

		subKetugo(sheet, r2, r2+1, 31, 33, 0);
		subKetugo(sheet, r2, r2+1, 34, 35, 0);
		subKetugo(sheet, r2, r2+1, 36, 36, 0);
		subKetugo(sheet, r2, r2+1, 39, 45, 1);

		r2 = r + 7;
		subKetugo(sheet, r2, r2,  6,  7, 0);
		subKetugo(sheet, r2, r2,  8, 14, 0);

		subKetugo(sheet, r2, r2, 21, 25, 0);
		subKetugo(sheet, r2, r2, 34, 35, 0);
		subKetugo(sheet, r2, r2, 36, 42, 0);

		subKetugo(sheet, r2, r2, 49, 53, 0);

		r2 = r + 10;
		subKetugo(sheet, r2, r2+1,  3,  4, 0);
		subKetugo(sheet, r2, r2+1,  6,  7, 0);
		subKetugo(sheet, r2, r2+1, 10, 16, 1);

		subKetugo(sheet, r2, r2+1, 31, 33, 0);
		subKetugo(sheet, r2, r2+1, 34, 35, 0);

		subKetugo(sheet, r2, r2+1, 38, 44, 1);

		r2 = r + 13;
		subKetugo(sheet, r2, r2,  6,  7, 0);
		subKetugo(sheet, r2, r2,  8, 14, 0);

		subKetugo(sheet, r2, r2, 21, 25, 0);
		subKetugo(sheet, r2, r2, 34, 35, 0);
		subKetugo(sheet, r2, r2, 36, 42, 0);

		subKetugo(sheet, r2, r2, 49, 53, 0);


		// Row r: heading; row r+2: operating and seating column titles.
		r2 = r;
		subMoSuSet(sheet, r2, 2, 2, stMojTr[0][inJorE], 0);

		r2 = r + 2;
		subMoSuSet(sheet, r2, 2, 2, stMojTr[1][inJorE], 0);
		subMoSuSet(sheet, r2, 30, 2, stMojTr[2][inJorE], 0);

		r2 = r + 1;
		subMoSuSet(	sheet, r2, 3, 0, stMojTr[3][inJorE], 0);

		// hg = (C − d)/2 from dohG, with C and the joint efficiency stInD[70].
		subMojiSet(	sheet, r2, 13, 0, "hg");
		subMojiSet(	sheet, r2, 15, 0, "=");
		subMojiSet(	sheet, r2, 16, 0, "( C - d ) / 2");
		subMojiSet(	sheet, r2, 22, 0, "=");
		subMojiSet(	sheet, r2, 28, 0, "mm ，");
		subMoSuSet(sheet, r2, 23, -2, "", dohG);

		subMojiSet(	sheet, r2, 31, 0, "C");
		subMojiSet(	sheet, r2, 32, 0, "=");
		subMoSuSet(sheet, r2, 33, -62, "", Double.parseDouble(stInD[38]));
		subMojiSet(	sheet, r2, 39, 0, "mm，");

		subMoSuSet(sheet, r2, 42, 0, stMojTr[4][inJorE], 0);

		subMojiSet(	sheet, r2, 51, 0, stWje);
		subMojiSet(	sheet, r2, 52, 0, "=");

		subMoSuSet(sheet, r2, 53, -62, "", Double.parseDouble(stInD[70]));

		// tr = d·√(0.3P/(σfo·η) + 1.9Wo·hg/(d³·σfo·η)) in the left column; the seating version on
		// the right uses Wg or W and σfa.
		r2 = r + 4;
		subMoSuSet(sheet, r2, 3, 4, "tr", 0);
		subMoSuSet(sheet, r2, 6, 4, "=", 0);

		subMoSuSet(sheet, r2, 8, 4, "d", 0);
		subMoSuSet(sheet, r2, 16,4, "+", 0);

		str1 = "1.9Wg・hg";
		str2 = "0.3P";
		// External pressure replaces Wg with W and P with Pe.
		if(flgPM==false){
			str1 = "1.9W・hg";
			str2 = "0.3Pe";
		}
		subMoSuSet(sheet, r2, 11, 2, str2, 0);

		subMoSuSet(sheet, r2, 18, 2, "1.9Wo・hg", 0);

		subMoSuSet(sheet, r2, 31, 4, "tr", 0);
		subMoSuSet(sheet, r2, 34, 4, "=", 0);

		subMoSuSet(sheet, r2, 36, 4, "d", 0);
		subMoSuSet(sheet, r2, 39, 2, str1, 0);

		str3 = "d" + getString(R.string.up3) + "・" + stSSi + "fo・" + stWje;

		r2 = r + 5;
		str2 = stSSi + "fo・" + stWje;
		subMoSuSet(sheet, r2,  11, 2,str2, 0);
		subMoSuSet(sheet, r2,  18, 2, str3, 0);
		str2 = "d" + getString(R.string.up3) + "・" + stSSi + "fa・" + stWje;
		subMoSuSet(sheet, r2,  39, 2,str2, 0);

		r2 = r + 7;
		subMoSuSet(sheet, r2,  6, 2, "=", 0);
		// tr values are compared with t = doFlT0 and tnr values with tn = doFlTn0.
		subMoSuSet(sheet, r2,  8,-2, "", doTr1);
		subMojiSet( sheet, r2, 16,   0,"≦  t =");
		subMoSuSet(sheet, r2, 21,-10, "",	doFlT0);
		subMojiSet( sheet, r2, 26,   0,"mm");

		subMoSuSet(sheet, r2, 34, 2, "=", 0);
		subMoSuSet(sheet, r2, 36,-2, "", doTr2);
		subMojiSet(sheet, r2, 44,   0,"≦  t =");
		subMoSuSet(sheet, r2, 49, -10, "", doFlT0);
		subMojiSet(sheet, r2, 54,   0,"mm");

		// tnr rows: √(1.9Wo·hg/(σfo·d)) operating and the Wg form for seating.
		r2 = r + 10;
		subMoSuSet(sheet, r2, 3, 4, "tnr", 0);
		subMoSuSet(sheet, r2, 6, 4, "=", 0);
		subMoSuSet(sheet, r2, 10, 2, "1.9Wo・hg", 0);

		subMoSuSet(sheet, r2, 31, 4, "tnr", 0);
		subMoSuSet(sheet, r2, 34, 4, "=", 0);
		subMoSuSet(sheet, r2, 38, 2, str1, 0);

		r2 = r + 11;
		str2 = stSSi + "fo・d";
		str3 = stSSi + "fa・d";
		subMoSuSet(sheet, r2,  10, 2, str2,  0);
		subMoSuSet(sheet, r2,  38, 2, str3, 0);

		r2 = r + 13;
		subMoSuSet(sheet, r2,  6, 2, "=", 0);
		subMoSuSet(sheet, r2,  8,-2, "", doTr3);
		subMojiSet( sheet, r2, 16,   0,"≦  tn =");
		subMoSuSet(sheet, r2, 21,-10, "",  doFlTn0);
		subMojiSet( sheet, r2, 26,   0,"mm");

		subMoSuSet(sheet, r2, 34, 2, "=", 0);
		subMoSuSet(sheet, r2, 36,-2, "", doTr4);
		subMojiSet( sheet, r2, 44,   0,"≦  tn =");
		subMoSuSet(sheet, r2, 49, -10, "",  doFlTn0);
		subMojiSet( sheet, r2, 54,   0,"mm");

		// Root signs span the fractions: columns 9–24 and 37–45 for tr, 8–16 and 36–44 for tnr.
		short i1,i2,i3,i4;
		i1 =  9;	i2 = 24;	i3 = 37;	i4 = 45;
		subRute(sheet, i1, i2, r+4, r+5);
		subRute(sheet, i3, i4, r+4, r+5);
		i1 =  8;	i2 = 16;	i3 = 36;	i4 = 44;
		subRute(sheet, i1, i2, r+10, r+11);
		subRute(sheet, i3, i4, r+10, r+11);


		// Borders: medium top, thin lines, a divider between the two columns, thin fraction bars
		// over the denominators.
		region = new CellRangeAddress(r,r,2,57);
		RegionUtil.setBorderTop(2, region, sheet, wBook);
		RegionUtil.setBorderBottom(1, region, sheet, wBook);

		region = new CellRangeAddress(r+2,r+2,2,57);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		RegionUtil.setBorderBottom(7, region, sheet, wBook);


		region = new CellRangeAddress(r+2,r+14,2,29);
		RegionUtil.setBorderRight(1, region, sheet, wBook);

		region = new CellRangeAddress(r+5,r+5,11,15);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		region = new CellRangeAddress(r+5,r+5,18,24);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		region = new CellRangeAddress(r+5,r+5,39,45);
		RegionUtil.setBorderTop(1, region, sheet, wBook);

		region = new CellRangeAddress(r+11,r+11,10,16);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		region = new CellRangeAddress(r+11,r+11,38,44);
		RegionUtil.setBorderTop(1, region, sheet, wBook);

	}


	/**
	 * Writes the deflection section for type 7 at row r. With stTrYa "tr" it prints the thickness
	 * formula tr = 3·√(G(0.0435G³P + 0.5σbo·Ab·hg)/(E·Y)) with doTr5 against t and tn; otherwise
	 * it computes Ya here and prints it against the limit doTawami.
	 */
	public void subExCfTr2(Workbook wBook, Sheet sheet, int r){

		int		inC1,inC2;

		subKetugo(sheet, r, r,      2,57, 0);

		subKetugo(sheet, r+1,r+1,  22, 27, 0);
		subKetugo(sheet, r+1, r+1,	48,       53,	 0);
		subKetugo(sheet, r+1, r+1,	36,       40,	 0);



		subKetugo(sheet, r+3, r+4,	 3,			7,	  0);
		subKetugo(sheet, r+3, r+4,	 8,			9,	0);
		// The tr layout merges the formula area row by row for the root sign; the Ya layout merges
		// one block.
		if(stTrYa.equals("tr"))	subKetugo(sheet, r+3, r+4, 12	,30,1);
		else					subKetugo(sheet, r+3, r+4, 15	,33,0);

		subKetugo(sheet, r+6, r+6,   8, 9, 0);
		subKetugo(sheet, r+6, r+6,  10, 16, 0);

		subKetugo(sheet, r+6, r+6,  22, 26, 0);
		subKetugo(sheet, r+6, r+6,  31, 35, 0);

		String	str1, str2, str4;
		int		n2;
		String	st1 = "=";
		double	dNa;

		// tr mode shows Y with doTawami in three decimals; Ya mode shows the thinner of t and tn,
		// labelled T = t or T = tn.
		if(stTrYa.equals("tr"))	{	str1 = stMojTawa[0][inJorE];		str4 = "Y";		dNa = doTawami;	n2 =   -3;
								str2 = "tr (tnr)"; }
		else					{	str1 = stMojTawa[2][inJorE];		str4 = "T = t";	dNa = doFlT0;		n2 =   -6;
								str2 = "Ya";
								if(doFlTn0<doFlT0)	{	str4 = "T = tn";	dNa = doFlTn0;	}	}

		subMoSuSet(sheet, r,2,2, str1,0);

		subMoSuSet(sheet, r+1,3, 0, stMojTawa[1][inJorE],0);

		subMoSuSet(sheet, r+1,20,4, "E",0);
		subMoSuSet(sheet, r+1,21,4, "=",0);
		subMoSuSet(sheet, r+1,28,0, getString(R.string.nmm2)+" ，",0);
		// Young's modulus E from stInD[67] and nominal diameter ND from stInD[69].
		subMoSuSet(sheet, r+1,22,-10, "", Double.parseDouble(stInD[67]));

		subMoSuSet(sheet, r+1,33,0, "ND=",0);
		subMojiSet( sheet, r+1,41,0,"mm，");
		subMoSuSet(sheet, r+1,36,-20, "", Double.valueOf(stInD[69]));

		subMoSuSet(sheet, r+1,45,4, str4,0);
		subMoSuSet(sheet, r+1,47,4,st1,0);
		subMoSuSet(sheet, r+1,48,n2, "", dNa);
		subMojiSet( sheet, r+1,54,0,"mm");

		subMoSuSet(sheet, r+3,3, 4, str2,0);

		subMoSuSet(sheet, r+3,8, 4, "=",0);

		str4 = "( 0.0435G" + getString(R.string.up3) + "・P + 0.5" + stSSi + "bo・Ab・hg )";

		if(stTrYa.equals("tr"))	{
								subMoSuSet(sheet, r+3, 10,-10, "",3.0);
								subMoSuSet(sheet, r+3, 12,2, "G " + str4,0);
								subMoSuSet(sheet, r+4, 12,2, "E・Y",0);


						subMoSuSet(sheet, r+6, 8,4, "=",0);
						// doTr5 is compared with both t and tn.
						subMoSuSet(sheet, r+6, 10,-2, "",doTr5);
						subMojiSet( sheet, r+6, 18,   0,"≦  t =");
						subMojiSet( sheet, r+6, 28,   0,"( tn =");
						subMojiSet( sheet, r+6, 37,   0,") mm");
						subMoSuSet(sheet, r+6, 22,-10, "",	doFlT0);
						subMoSuSet(sheet, r+6, 31,-10, "",	doFlTn0);
				short i1, i2;
				i1 = 10;	i2 = 30;
				// Root sign over columns 10 to 30 of rows r+3 and r+4.
				subRute(sheet, i1, i2, r+3, r+4);
		}
		else{
				double dYa;
				dNa = doFlT0;
				if(doFlTn0<doFlT0)		dNa = doFlTn0;
				// Ya = G(0.0435G³P + 0.5σbo·Ab·hg)/(E·T³): G 100, P 1, σbo 100, Ab 1000, hg 10, E
				// 200000 and T 20 give 54350000/200000/8000 ≈ 0.034.
				dYa = doG * (0.0435 * Math.pow(doG,3) * Double.parseDouble(stInD[2]) + 0.5 * Double.parseDouble(stInD[20]) * doAb * dohG) / Double.parseDouble(stInD[67]) / Math.pow(dNa,3);
				BigDecimal b = new BigDecimal(String.valueOf(dYa));
				// Rounded up to three decimals, so 0.03397 shows 0.034.
				dYa = b.setScale(3,RoundingMode.CEILING).doubleValue();

				subMoSuSet(sheet, r+3, 12,0, "G",0);
				subMoSuSet(sheet, r+3, 15,4, str4,0);
				subMoSuSet(sheet, r+4, 12,2, "E・T" + getString(R.string.up3),0);

				subMoSuSet(sheet, r+6, 8,4, "=",0);
				subMojiSet(sheet, r+6, 18,0,"≦  Y =");
				subMojiSet(sheet, r+6, 28,0,"mm");
				subMoSuSet(sheet, r+6, 10,-3, "",dYa);
				// Ya is printed against the deflection limit doTawami.
				subMoSuSet(sheet, r+6, 22,-10, "",	doTawami);
		}

		region = new CellRangeAddress(r,r,2,57);
		RegionUtil.setBorderTop(1, region, sheet, wBook);
		RegionUtil.setBorderBottom(7, region, sheet, wBook);
		region = new CellRangeAddress(r+2,r+2,2,57);
		RegionUtil.setBorderTop(7, region, sheet, wBook);

		// The fraction bar spans the columns of the chosen formula layout.
		if(stTrYa.equals("tr"))	{	inC1 = 12;	inC2 = 30;}
		else					{	inC1 = 10;	inC2 = 14;}
		region = new CellRangeAddress(r+4,r+4,inC1,inC2);
		RegionUtil.setBorderTop(1, region, sheet, wBook);


		region = new CellRangeAddress(r+8,r+8,2,57);
		RegionUtil.setBorderTop(2, region, sheet, wBook);


	}


	/**
	 * Writes the stress check into the right column from row inR for hub types: t and L, the
	 * allowable stresses, then five stresses for the operating condition and five for gasket
	 * seating, each against its limit label.
	 */
	public void subExSChk(Workbook wb, Sheet sheet1, int inR){
		subKetugo(sheet1,inR + 0 , inR + 0  ,30,57,0);
		subKetugo(sheet1,inR + 1 , inR + 1  ,33,37,0);
		subKetugo(sheet1,inR + 1 , inR + 1  ,51,57,0);
		subKetugo(sheet1,inR + 2 , inR + 2  ,30,57,0);
		subKetugo(sheet1,inR + 9 , inR + 9  ,30,57,0);

		// Value cells of the stress rows are merged row by row.
		subKetugo(sheet1,inR + 4 , inR + 8  ,47,51,1);
		subKetugo(sheet1,inR + 4 , inR + 8  ,53,57,1);

		subKetugo(sheet1,inR + 11 , inR + 15  ,47,51,1);
		subKetugo(sheet1,inR + 11 , inR + 15  ,53,57,1);

		// Section codes 31 and 32 show three allowable values per row, 20 and 21 show two, so the
		// merges differ.
		if(in15S ==31 || in15S ==32){
			subKetugo(sheet1,inR + 3 , inR + 3  ,33,37,0);
			subKetugo(sheet1,inR + 3 , inR + 3  ,43,47,0);
			subKetugo(sheet1,inR + 3 , inR + 3  ,53,57,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,33,37,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,43,47,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,53,57,0);
		}else{
			subKetugo(sheet1,inR + 3 , inR + 3  ,33,39,0);
			subKetugo(sheet1,inR + 3 , inR + 3  ,48,54,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,33,39,0);
			subKetugo(sheet1,inR + 10 , inR + 10  ,48,54,0);
		}
		int cellR ;// セルの位置

		 cellR= inR +0;
		 subMoSuSet(sheet1,cellR,30,2, stMojStr[0][inJorE] ,0);

		 cellR= inR +1;
		 subMojiSet(sheet1,cellR, 30,2, "t");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 // L formula text (t·e+1)/T + t³/d with L from doLL.
		 String sT = "L = (t\uff65e+1)/T+t" + getString(R.string.up3) + "/d";
		 subMojiSet(sheet1,cellR, 38,0, "mm");
		 subMojiSet(sheet1,cellR, 41,0, sT);
		 subMojiSet(sheet1,cellR, 50,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",doFlT);
		 subMoSuSet(sheet1,cellR,51,-62,"",doLL);

		 cellR= inR +2;
		 subMoSuSet(sheet1,cellR,30,2, stMojStr[1][inJorE]+" ("+ getString(R.string.nmm2) +")",0);
		 cellR= inR +3;
		// Codes 31 and 32 print σfo, 1.5σfo and 1.5σno or 2.5σno with do15So1 and do15So2.
		if(in15S ==31 || in15S ==32){//局部断面の計算
			String stCel2 = "";
			if(in15S == 32){
				stCel2 = "2.5" + stSSi + "no";
			}else{
				stCel2 = "1.5" + stSSi + "no";
			}
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fo");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMojiSet(sheet1,cellR, 38,0, "1.5" + stSSi + "fo");
		 subMojiSet(sheet1,cellR, 42,0, "=");
		 subMojiSet(sheet1,cellR, 48,0, stCel2);
		 subMojiSet(sheet1,cellR, 52,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[6]));
		 subMoSuSet(sheet1,cellR,43,-22,"",do15So1);
		 subMoSuSet(sheet1,cellR,53,-22,"",do15So2);
		}else{//一般断面
		 // Other codes print σfo and, for 21 or 20, one further value labelled 1.5σfo or σno.
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fo");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[6]));
		 if(in15S ==21){
			String stCel1 = "1.5" + stSSi + "fo";
			subMojiSet(sheet1,cellR, 43,0,stCel1);
			 subMojiSet(sheet1,cellR, 47,0, "=");
			 subMoSuSet(sheet1,cellR,48,-22,"",do15So1);
		 }else if (in15S == 20){
			subMojiSet(sheet1,cellR, 43,0, stSSi + "no");
			 subMojiSet(sheet1,cellR, 47,0, "=");
			 subMoSuSet(sheet1,cellR,48,-22,"",do15So1);
		 }
		}
		//応力強さ
		 String stCel1 = stSSi + "\u043d";
		 // Three stress symbols, each the stress prefix followed by a small letter.
		 String stCel2 = stSSi + "\u0280";
		 String stCel3 = stSSi + "\u0442";
		 //断面種別を補正
		 String stCel7 = stSSi + st15Sfo;
		 // The hub stress limit label gets 2.5 or 1.5 for code 32 depending on st15Sfo, and 1.5
		 // for codes 31 and 21.
		 if(in15S == 32){
			 if(st15Sfo.equals("no")){
				 stCel7 = "2.5" + stCel7;
			 }else{
				 stCel7 = "1.5" + stCel7;
			 }
		 }else if(in15S == 31 || in15S == 21){
			 stCel7 = "1.5" + stCel7;
		 }

		 // Hub stress f·Mo/(L·g1²·B), shown with doStr[0] against the limit label.
		 String stCel4 = "f\uff65Mo/(L\uff65g1"+ stUP2 +"\uff65B)";
		 cellR = inR + 4;
		 subMojiSet(sheet1,cellR, 30,2, stCel1);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[0]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 // The radial, tangential and combined stresses compare with plain σfo.
		 stCel7 = stSSi + "fo";
		 stCel4 = "(1.33t\uff65e+1)\uff65Mo/(L\uff65t"+ stUP2 +"\uff65B)";
		 cellR = inR + 5;
		 subMojiSet(sheet1,cellR, 30,2, stCel2);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[1]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = "Y\uff65Mo/(t"+ stUP2 +"\uff65B)-Z\uff65"+stCel2;
		 cellR = inR + 6;
		 subMojiSet(sheet1,cellR, 30,2, stCel3);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[2]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel2 + ")/2";
		 cellR = inR + 7;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[3]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel3 + ")/2";
		 cellR = inR + 8;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[4]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);
		 // Writes ≦ between each stress value and its limit in column 52.
		 for(int z=4; z<9; z++){
			 subMoSuSet(sheet1,inR + z,52,2, "\u2266",0);
		 }

		 cellR = inR + 9;
		 subMoSuSet(sheet1,cellR,30,2, stMojStr[2][inJorE] +" ("+ getString(R.string.nmm2) +")",0);

		 cellR = inR + 10;
		 // Seating repeats the same layout with σfa, σna, Mg and doStr[5] to doStr[9].
		 if(in15S ==31 || in15S ==32){//局部断面の計算
			if(in15S == 32){
				stCel4 = "2.5" + stSSi + "na";
			}else{
				stCel4 = "1.5" + stSSi + "na";
			}
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fa");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMojiSet(sheet1,cellR, 38,0, "1.5" + stSSi + "fa");
		 subMojiSet(sheet1,cellR, 42,0, "=");
		 subMojiSet(sheet1,cellR, 48,0, stCel4);
		 subMojiSet(sheet1,cellR, 52,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[7]));
		 subMoSuSet(sheet1,cellR,43,-22,"",do15Sa1);
		 subMoSuSet(sheet1,cellR,53,-22,"",do15Sa2);
		}else{//一般断面
		 subMojiSet(sheet1,cellR, 30,2, stSSi + "fa");
		 subMojiSet(sheet1,cellR, 32,0, "=");
		 subMoSuSet(sheet1,cellR,33,-42,"",Double.parseDouble(stInD[7]));
		 if(in15S ==21){
			 	stCel4 = "1.5" + stSSi + "fa";
				subMojiSet(sheet1,cellR, 43,0,stCel4);
				subMojiSet(sheet1,cellR, 47,0, "=");
				subMoSuSet(sheet1,cellR,48,-22,"",do15Sa1);
			 }else if (in15S == 20){
				stCel4 = stSSi + "na";
				subMojiSet(sheet1,cellR, 43,0, stCel4);
				 subMojiSet(sheet1,cellR, 47,0, "=");
				 subMoSuSet(sheet1,cellR,48,-22,"",do15Sa1);
			 }
		}
		 //断面種別を補正
		 stCel7 = stSSi + st15Sfa;
		 // Seating hub limit label follows the same rule using st15Sfa.
		 if(in15S == 32){
			 if(st15Sfa.equals("na")){
				 stCel7 = "2.5" + stCel7;
			 }else{
				 stCel7 = "1.5" + stCel7;
			 }
		 }else if(in15S == 31 || in15S == 21){
			 stCel7 = "1.5" + stCel7;
		 }

		 stCel4 = "f\uff65Mg/(L\uff65g1"+ stUP2 +"\uff65B)";
		 cellR = inR + 11;
		 subMojiSet(sheet1,cellR, 30,2, stCel1);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[5]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel7 = stSSi + "fa";
		 stCel4 = "(1.33t\uff65e+1)\uff65Mg/(L\uff65t"+ stUP2 +"\uff65B)";
		 cellR = inR + 12;
		 subMojiSet(sheet1,cellR, 30,2, stCel2);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[6]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = "Y\uff65Mg/(t"+ stUP2 +"\uff65B)-Z\uff65"+stCel2;
		 cellR = inR + 13;
		 subMojiSet(sheet1,cellR, 30,2, stCel3);
		 subMojiSet(sheet1,cellR, 32,0, "=  " + stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[7]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel2 + ")/2";
		 cellR = inR + 14;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[8]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);

		 stCel4 = " (" + stCel1 + "+" + stCel3 + ")/2";
		 cellR = inR + 15;
		 subMojiSet(sheet1,cellR, 33,2, stCel4);
		 subMojiSet(sheet1,cellR, 46,0, "=");
		 subMoSuSet(sheet1,cellR,47,-22,"",doStr[9]);
		 subMoSuSet(sheet1,cellR,53,2, stCel7,0);
		 for(int z=11; z<=15; z++){
			 subMoSuSet(sheet1,inR + z,52,2, "\u2266",0);
		 }
		 //ボーダー
			//上枠
		 region = new CellRangeAddress(inR, inR, 2,57);
	     // Borders: medium top, thin and hair lines between blocks, medium bottom after the
	     // seating rows.
	     RegionUtil.setBorderTop(2, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 1, inR + 1, 30,57);
	        RegionUtil.setBorderTop(1, region, sheet1, wb);
	        RegionUtil.setBorderBottom(1, region, sheet1, wb);

		 region = new CellRangeAddress(inR + 1, inR + 1, 30,40);
	        RegionUtil.setBorderRight(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 3 , inR + 3 , 30,57);
	        RegionUtil.setBorderTop(7, region, sheet1, wb);
	        RegionUtil.setBorderBottom(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 9 , inR + 9 , 30,57);
	        RegionUtil.setBorderTop(1, region, sheet1, wb);
	        RegionUtil.setBorderBottom(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 10 , inR + 10 , 30,57);
	        RegionUtil.setBorderBottom(7, region, sheet1, wb);
		 region = new CellRangeAddress(inR + 15 , inR + 15 , 30,57);
	        RegionUtil.setBorderBottom(2, region, sheet1, wb);
	        // Vertical dividers in the allowable rows sit where the codes put the extra values.
	        if(inFTy == 0 || inFTy == 4){
	    		if(in15S == 31 || in15S == 32){
	    			region = new CellRangeAddress(inR + 3 , inR + 3 , 38,47);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    	        RegionUtil.setBorderRight(7, region, sheet1, wb);
	    			region = new CellRangeAddress(inR + 10 , inR + 10 , 38,47);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    	        RegionUtil.setBorderRight(7, region, sheet1, wb);
	    		}else{
	    		 region = new CellRangeAddress(inR + 3 , inR + 3 , 42,57);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    		 region = new CellRangeAddress(inR + 10 , inR + 10 , 42,57);
	    	        RegionUtil.setBorderLeft(7, region, sheet1, wb);
	    		}
	        }else{
			 region = new CellRangeAddress(inR + 3 , inR + 3 , 30,42);
		        RegionUtil.setBorderRight(7, region, sheet1, wb);
			 region = new CellRangeAddress(inR + 10 , inR + 10 , 30,42);
		        RegionUtil.setBorderRight(7, region, sheet1, wb);
	        }

		//左枠
		region = new CellRangeAddress(inR, 64, 30,57);
        // Medium left border from inR to row 64 separates the right column.
        RegionUtil.setBorderLeft(2, region, sheet1, wb);


	}

	/**
	 * Writes the required-thickness table for types 5, 6, 8 and 10 when stSoTM is "tr": tr =
	 * √(Y·Mo/(σfo·B)) for the operating condition and √(Y·Mg/(σfa·B)) for seating, each against t.
	 */
	public void subExSOtr(Workbook wb, Sheet sheet1, int inR){
		subKetugo(sheet1,inR + 0 , inR + 0  ,30,57,0);
		subKetugo(sheet1,inR + 2 , inR + 3  ,31,33,0);
		subKetugo(sheet1,inR + 2 , inR + 3  ,34,35,0);
		subKetugo(sheet1,inR + 2 , inR + 3  ,38,45,1);
		subKetugo(sheet1,inR + 5 , inR + 5  ,34,35,0);
		subKetugo(sheet1,inR + 5 , inR + 5  ,36,42,0);
		subKetugo(sheet1,inR + 5 , inR + 5  ,48,53,0);
		subKetugo(sheet1,inR + 7 , inR + 7  ,30,57,0);
		subKetugo(sheet1,inR + 9 , inR + 10  ,31,33,0);
		subKetugo(sheet1,inR + 9 , inR + 10  ,34,35,0);
		subKetugo(sheet1,inR + 9 , inR + 10  ,38,45,1);
		subKetugo(sheet1,inR + 12 , inR + 12  ,34,35,0);
		subKetugo(sheet1,inR + 12 , inR + 12  ,36,42,0);
		subKetugo(sheet1,inR + 12 , inR + 12  ,48,53,0);
		int cellR ;// セルの位置

		 cellR= inR +0;
		 // Heading rows join the thickness label with the condition label.
		 subMoSuSet(sheet1,cellR,30,2, stMojSOTr[0][inJorE]+stMojSOTr[1][inJorE],0);

		 cellR= inR +2;
		 subMoSuSet(sheet1,cellR,31,4, "tr",0) ;
		 subMoSuSet(sheet1,cellR,34,4, "=",0) ;
		 subMoSuSet(sheet1,cellR,38,2, "Y\u30fbMo",0) ;
		 cellR= inR +3;
		 subMoSuSet(sheet1,cellR,38,2, stSSi + "fo" +"\u30fbB",0) ;

		 cellR= inR +5;
		 subMoSuSet(sheet1,cellR,34,2, "=",0) ;
		 subMojiSet(sheet1,cellR,43,0, "\u2266   t  =");
		 subMojiSet(sheet1,cellR,54,0, "mm");

		 // tr is rounded up to two decimals here: 21.301 shows 21.31.
		 BigDecimal bd = new BigDecimal(String.valueOf(doTr1));
		 subMoSuSet(sheet1,cellR,36,-22,"",bd.setScale(2, RoundingMode.CEILING).doubleValue()) ;
		 // Compared with the caller's t, doFlT.
		 subMoSuSet(sheet1,cellR,48,-20,"",doFlT) ;
		 cellR= inR +7;
		 subMoSuSet(sheet1,cellR,30,2, stMojSOTr[0][inJorE]+stMojSOTr[2][inJorE],0);

		 cellR= inR +9;
		 subMoSuSet(sheet1,cellR,31,4, "tr",0) ;
		 subMoSuSet(sheet1,cellR,34,4, "=",0) ;
		 subMoSuSet(sheet1,cellR,38,2, "Y\u30fbMg",0) ;
		 cellR= inR +10;
		 subMoSuSet(sheet1,cellR,38,2, stSSi + "fa" +"\u30fbB",0) ;

		 cellR= inR +12;
		 subMoSuSet(sheet1,cellR,34,2, "=",0) ;
		 subMojiSet(sheet1,cellR,43,0, "\u2266   t  =");
		 subMojiSet(sheet1,cellR,54,0, "mm");

		 bd = new BigDecimal(String.valueOf(doTr2));
		 subMoSuSet(sheet1,cellR,36,-22,"",bd.setScale(2, RoundingMode.CEILING).doubleValue()) ;
		 subMoSuSet(sheet1,cellR,48,-20,"",doFlT) ;

		//罫線
			short c1 = 36;
			short c2 = 45;
			// Root signs over columns 36 to 45 of both formulas.
			subRute(sheet1,c1, c2, inR +2, inR +3);
			subRute(sheet1,c1, c2, inR +9, inR +10);
			//上枠
			 region = new CellRangeAddress(inR, inR, 2,57);
			 RegionUtil.setBorderTop(2, region, sheet1, wb);
			region = new CellRangeAddress(inR, inR, 30,57);
		    RegionUtil.setBorderBottom(1, region, sheet1, wb);
			region = new CellRangeAddress(inR + 7, inR + 7, 30,57);
		    RegionUtil.setBorderTop(1, region, sheet1, wb);
		    RegionUtil.setBorderBottom(1, region, sheet1, wb);
			region = new CellRangeAddress(inR + 3, inR + 9, 38,45);
		    RegionUtil.setBorderTop(1, region, sheet1, wb);
		    RegionUtil.setBorderBottom(1, region, sheet1, wb);
			//左枠
			region = new CellRangeAddress(inR, 64, 30,57);
		    // Medium left border down to row 64 separates the right column.
		    RegionUtil.setBorderLeft(2, region, sheet1, wb);

	}


	/**
	 * Writes the stress table for types 5, 6, 8 and 10 when stSoTM is not "tr": t, then σt =
	 * Y·Mo/(t²·B) against σfo and Y·Mg/(t²·B) against σfa, with doStr[2] and doStr[7].
	 */
	public void subExSOStr(Workbook book,Sheet sheet,final int iR){
		// Merges for the heading rows, the fraction cells (row by row) and the value cells.
		subKetugo(sheet,iR,iR,30,57,0);
		subKetugo(sheet,iR + 1,iR + 1,35,39,0);
		subKetugo(sheet,iR + 2,iR + 2,30,57,0);
		subKetugo(sheet,iR + 4,iR + 5,31,33,0);
		subKetugo(sheet,iR + 4,iR + 5,40,41,0);
		subKetugo(sheet,iR + 4,iR + 5,42,46,0);
		subKetugo(sheet,iR + 4,iR + 5,47,51,0);
		subKetugo(sheet,iR + 4,iR + 5,52,57,0);
		subKetugo(sheet,iR + 4,iR + 5,35,39,1);
		subKetugo(sheet,iR + 7,iR + 7,30,57,0);
		subKetugo(sheet,iR + 9,iR + 10,31,33,0);
		subKetugo(sheet,iR + 9,iR + 10,40,41,0);
		subKetugo(sheet,iR + 9,iR + 10,42,46,0);
		subKetugo(sheet,iR + 9,iR + 10,47,51,0);
		subKetugo(sheet,iR + 9,iR + 10,52,57,0);
		subKetugo(sheet,iR + 9,iR + 10,35,39,1);

		//名称
		subMoSuSet(sheet,iR,30, 2, stMojStr[0][inJorE],0.0);

		subMojiSet(sheet,iR + 1,31, 2, "t =");
		subMojiSet(sheet,iR + 1, 41, 0,"mm");
		// The thickness row shows the caller's t.
		subMoSuSet(sheet,iR + 1, 35, -42,"",doFlT);
		subMoSuSet(sheet,iR + 2,30, 2, stMojStr[1][inJorE] + " (" + getString(R.string.nmm2) + ")",0.0);

		//シグマ
		String stT = stSSi + "\u0442 =";
		// Numerator and denominator texts stacked in rows iR+4 and iR+5.
		String stI = "Y\uff65Mo";
		String stI1 = "t" + stUP2 + " \uff65B";

		subMoSuSet(sheet,iR + 4,31, 4, stT,0.0);
		subMoSuSet(sheet,iR + 4, 35, 2, stI,0.0);
		subMoSuSet(sheet,iR + 5, 35, 2, stI1,0.0);
		subMoSuSet(sheet,iR + 4, 40, 4, "=",0.0);
		subMoSuSet(sheet,iR + 4, 42, -122,"",doStr[2]);
		subMoSuSet(sheet,iR + 4, 47, 4,"\u2266 " + stSSi + "fo =",0.0);
		final double doWiS = Double.parseDouble(stInD[6]);
		// Allowable stress σfo from stInD[6], centred in both directions.
		subMoSuSet(sheet,iR + 4, 52, -142,"",doWiS);

		subMoSuSet(sheet,iR + 7,30, 2, stMojStr[2][inJorE] + " (" + getString(R.string.nmm2) + ")",0.0);

		stI = "Y\uff65Mg";
		subMoSuSet(sheet,iR + 9,31, 4, stT,0.0);
		subMoSuSet(sheet,iR + 9, 35, 2, stI,0.0);
		subMoSuSet(sheet,iR + 10, 35, 2, stI1,0.0);
		subMoSuSet(sheet,iR + 9, 40, 4, "=",0.0);
		// Seating repeats the layout with Mg, doStr[7] and σfa from stInD[7].
		subMoSuSet(sheet,iR + 9, 42, -122,"",doStr[7]);
		subMoSuSet(sheet,iR + 9, 47, 4,"\u2266 " + stSSi + "fa =",0.0);
		final double doWiA = Double.parseDouble(stInD[7]);
		subMoSuSet(sheet,iR + 9, 52, -142,"",doWiA);

		//罫線 (1:細線, 2:中線, 7:極細線)
		region = new CellRangeAddress(iR,iR,2,57);
		RegionUtil.setBorderTop(2,region,sheet,book);
		region = new CellRangeAddress(iR + 1,iR + 1,30,57);
		RegionUtil.setBorderTop(1,region,sheet,book);
		region = new CellRangeAddress(iR + 2,iR + 2,30,57);
		RegionUtil.setBorderTop(1,region,sheet,book);
		RegionUtil.setBorderBottom(7,region,sheet,book);
		region = new CellRangeAddress(iR + 7,iR + 7,30,57);
		RegionUtil.setBorderTop(1,region,sheet,book);
		RegionUtil.setBorderBottom(7,region,sheet,book);
		region = new CellRangeAddress(iR + 5,iR + 9,35,39);
		RegionUtil.setBorderTop(1,region,sheet,book);
		RegionUtil.setBorderBottom(1,region,sheet,book);
		region = new CellRangeAddress(iR,64,30,57);
		RegionUtil.setBorderLeft(2,region,sheet,book);
	}


	/**
	 * Writes the load formula lines of the sample layout into rows 30 to 32 of column 2: HD in the
	 * pi or 0.785 form, HG = Wo − H for internal pressure only, and Ht = H − HD.
	 */
	public void subSamKaju(final Sheet sheet){
		String stIs;
		String stD = "\u1d05";
		String stG = "\u0262";
		String stT = "\u0442";
		// H followed by the small subscript letter.
		String stI = "H" + stD;
		//呼び圧力の選択の時
		if(flgPM){
			if(!stPI314.equals("\u03c0")) {
				stIs = stI + "=0.785B" + stUP2 + "\uff65P";
			}else{
				stIs = stI + "=\u03c0\uff65B" + stUP2 + "\uff65P/4";
			}
		}else{
			if(!stPI314.equals("\u03c0")) {
				stIs = stI + "=0.785\uff65B" + stUP2 + "\uff65Pe";
			}else{
				stIs = stI + "=\u03c0\uff65B" + stUP2 + "\uff65Pe/4";
			}
		}
		// The 0.785 form is used when stPI314 is not the pi sign.
		subMojiSet(sheet,30, 2, 2, stIs);
		if(flgPM){
			stIs = "H" + stG + "=Wo-H";
			subMojiSet(sheet,31, 2, 2, stIs);
		}
		stIs = "H" + stT + "=H-H" + stD;
		subMojiSet(sheet,32, 2, 2, stIs);
	}


	/**
	 * Writes the symbol notes in the right column from row iR, plus a hub symbol column from
	 * column 44 and, for type 7, the deflection limits. It also closes the frame down to inLasR
	 * and adds a remarks row and a footnote when needed.
	 */
	public void subExNote(final Workbook book, final Sheet sheet, final int iR){
		//注　
		int i=1;
		subKetugo(sheet,iR,iR,30,57,0);
		// Heading row iR.
		subMoSuSet(sheet,iR,30, 2,stMojNote[0][inJorE],0.0);
		//注1
		flNote1 = false;
		if(flNote1){
			subKetugo(sheet,iR + i,iR + i + 2,51,54,1);
			subMojiSet(sheet,iR + i,30, 2, stMojNote[1][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"B1 = 2Db+6tb/(m+0.5)");
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-1,"",doBolMaxP);
			i++;
			subMojiSet(sheet,iR + i,30, 2, stMojNote[2][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"B2 = C\uff65Sin(\u03c0/n)");
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-1,"",doBolJP);
			i++;
			subMojiSet(sheet,iR + i,30, 2, stMojNote[3][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"B3");
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-10,"",Double.valueOf(stInD[25]));
			i++;
			subMojiSet(sheet,iR + i,50, 2, "B1\u2267B2\u2267B3");
			i++;
			subMojiSet(sheet,iR + i,30, 2, "tb" + stMojNote[10][inJorE]);
			i++;
		}
		//注２
		flNote2 = false;
		if(flNote2){
			subKetugo(sheet,iR + i,iR + i,51,54,0);
			subMojiSet(sheet,iR + i,28, 2, stMojNote[4][inJorE]);
			subMojiSet(sheet,iR + i,38, 0,"Nr = Ab\uff65\u03c3a/" + getString(R.string.sub_gasr));
			subMojiSet(sheet,iR + i,50, 0,"=");
			subMojiSet(sheet,iR + i,55, 0,"mm");
			subMoSuSet(sheet,iR + i,51,-1,"",doGasMN);
			i++;
			subMojiSet(sheet,iR + i,50, 2, "N\u2267Nr");
		}
		// Type 7 names both thicknesses t and tn in the thickness note.
		String stI;
		if(inFTy == 7) {
			stI = "t\uff0ctn";
		}else{
			stI = "t";
		}
		//注3 (注1，注2の有無によらず iR + 1 行目から)
		i = 1;
		// Symbol lines from iR+1: A, then B except for type 7, then C, the thickness and the
		// allowance symbols.
		subMojiSet(sheet, iR + i, 30, 2, "A" + stMojNote[5][inJorE]);
		i++;
		if(inFTy != 7) {
			subMojiSet(sheet, iR + i, 30, 2, "B" + stMojNote[6][inJorE]);
			i++;
		}
		subMojiSet(sheet, iR + i, 30, 2, "C" + stMojNote[7][inJorE]);
		i++;
		subMojiSet(sheet, iR + i, 30, 2, stI + stMojNote[8][inJorE]);
		i++;
		subMojiSet(sheet, iR + i, 30, 2, stCAl + "\uff0c" + stCAl + "n" + stMojNote[9][inJorE]);
		i++;
		// Hub types 0, 1 and 4 list go, g1, h (not for type 1) and R from column 44, alongside the
		// symbol lines.
		if(inFTy == 0 || inFTy == 1 || inFTy == 4){
			int inJ = iR + 1;
			subMojiSet(sheet, inJ, 44, 2, stMojNote[12][inJorE]);
			inJ++;
			subMojiSet(sheet, inJ, 44, 2, stMojNote[13][inJorE]);
			inJ++;
			if(inFTy != 1) {
				subMojiSet(sheet, inJ, 44, 2, stMojNote[14][inJorE]);
				inJ++;
			}
			subMojiSet(sheet, inJ, 44, 2, stMojNote[15][inJorE]);
		}else if(inFTy == 2 || inFTy == 3 || inFTy == 9){
			// Types 2, 3 and 9 list go, g1 and h.
			subMojiSet(sheet, iR + 1, 44, 2, stMojNote[12][inJorE]);
			subMojiSet(sheet, iR + 2, 44, 2, stMojNote[13][inJorE]);
			subMojiSet(sheet, iR + 3, 44, 2, stMojNote[14][inJorE]);
		}
		else if(inFTy == 5 || inFTy == 6 || inFTy == 8 || inFTy == 10){
			// Types 5, 6, 8 and 10 add the go line after the symbol lines.
			subMojiSet(sheet, iR + i,30, 2, stMojNote[12][inJorE]);
		}else if(flgSiYN && flgPM) {
			// Type 7 with both flags adds ND, Y and a two-row limit table: Y = doDL0 up to ND, Y =
			// doDL1·ND beyond it.
			subMojiSet(sheet, iR + i,30, 2, stMojNote[16][inJorE]);
			i++;
			subMojiSet(sheet, iR + i,30, 2, stMojNote[17][inJorE]);
			i++;
			subKetugo(sheet,iR + i,iR + i + 1,34,36,1);
			subKetugo(sheet,iR + i,iR + i + 1,41,45,1);
			subMoSuSet(sheet, iR + i, 34, -20, "", doND);
			subMoSuSet(sheet, iR + i, 41, -20, "", doDL0);
			subMojiSet(sheet,iR + i,31, 2, "ND\u2266");
			subMojiSet(sheet,iR + i,37, 0,"\uff1a Y=");
			i++;
			subMoSuSet(sheet, iR + i, 34, -20, "", doND);
			subMoSuSet(sheet, iR + i, 41, -10, "", doDL1);
			subMojiSet(sheet,iR + i,31, 2, "ND\uff1e");
			subMojiSet(sheet,iR + i,37, 0,"\uff1a Y=");
			subMojiSet(sheet,iR + i,46,0, "ND");
		}
		// Medium top and thin bottom border on the heading, medium left border down to inLasR.
		region = new CellRangeAddress(iR,iR,30,57);
		RegionUtil.setBorderTop(2,region,sheet,book);
		RegionUtil.setBorderBottom(1,region,sheet,book);
		region = new CellRangeAddress(iR,inLasR,30,57);
		RegionUtil.setBorderLeft(2,region,sheet,book);
		// The short layout ends at 56, so a remarks heading goes into row inLasR+1 across the full
		// width.
		if(inLasR < 64){
			subKetugo(sheet,inLasR+1,inLasR+1,2,57,0);
			subMoSuSet(sheet,inLasR+1, 2, 2, stMojNote[11][inJorE],0.0);

			region = new CellRangeAddress(inLasR+1,inLasR+1,2,57);
			RegionUtil.setBorderTop(2,region,sheet,book);
			RegionUtil.setBorderBottom(1,region,sheet,book);
		}
		// English output with maximum allowable working labels explains MAW in the bottom-right
		// cell of row 64.
		if(inJorE == 1 && stDorM.equals("MAW")){
			subMoSuSet(sheet, 64, 57, 3, "(MAW\uff1aMaximum Allowable Working)",0.0);
		}
	}


	/**
	 * Draws the cross-section sketch into one shape group anchored over columns 3 to 29 and rows
	 * shY1 to shY2. Coordinates are in the group's child space, 0–1023 across and 0–255 down by
	 * default, and flange type 7 is drawn upside down through the y → 250 − y flip in subSunM,
	 * subLin and subYa. Positions depend on the gasket type (seat heights) and flange type (hub
	 * outline).
	 */
	public void subFlgExE(Sheet sheEx1, short shY1, short shY2) {

		// Fixed x positions of the text columns, the outer diameter and the bolt circle before the
		// random offsets.
		int XSun2=241;
		int XSunCM=748;
		int XOD=355;
		int XBCD=447;

		Random rnd = new Random();
		// Several x positions receive a random offset of 0 to 5 units (0 to 7 for the outer
		// diameter), so the sketch differs slightly between writes.
		int n = rnd.nextInt(6);
		//ガスケットの位置
		int XGOD = n + 527;
		int XGID = n + 593;
		int XGODM = n + 516;
		int XGIDP = n + 604;
		int XGODP = n + 544;
		int XGIDM = n + 576;
		int XGC =(XGOD+XGID)/2;
		int XGCM =XGC-6;
		//リングの位置
		int XROD = n + 547;
		// Ring gasket edges and centre, used when the gasket type is 5.
		int XRID = n + 604;
		int XRODP = n + 561;
		int XRIDM = n + 589;
		int XRC =(XROD+XRID)/2;
		int XSID=724;
		int XSIDM=713;
		// One shared random offset moves the inner wall, its offset line and the dimension text
		// column together.
		n=rnd.nextInt(6);
		XSID+=n;
		XSIDM+=n;
		XSunCM+=n;
		int XSOD1=675;
		int XFID=663;
		// YNat is the flange back face line; later y values are measured against it.
		int YNat=156;
		//アプリ名からサンプル版かどうかを判断する
		String stMei0,stMei1,stMei2,stMei3;
		stMei0=getString(R.string.app_name);

		stMei1="ﾌﾗﾝｼﾞ計算";
		stMei2="フランジ計算";
		stMei3="FlangeCalc";

		// One patriarch per sheet; the group keeps every shape of the sketch inside its anchor.
		HSSFPatriarch patriarch = (HSSFPatriarch) sheEx1.createDrawingPatriarch();
		// The group covers columns 3 to 29 and rows shY1 to shY2 of the sheet.
		HSSFShapeGroup group = patriarch.createGroup(new HSSFClientAnchor(0, 0, 0, 0, (short)3, shY1, (short)(3+26), shY2));

		if (inFTy==2 || inFTy==3 || inFTy==9){
			XSOD1=671;
			XFID=659;
		}
		// Gasket types 1 and 3 and types 5 and above move the back face down one unit.
		if (inGMTy==1 || inGMTy==3 || inGMTy>=5) { YNat++; }

		n=rnd.nextInt(8);
		XOD+=n;

		n=rnd.nextInt(6);
		XBCD+=n;

		int YODTop=0;
		int YGTop =0;
		int YSTop=0;
		int YFlaDN=0,YNavU=0,YNavD=0;
		// XGasC is where the G line is drawn: left of the gasket centre for the root width
		// formula, at the centre otherwise.
		int XGasC;
		if (flGaBRu) {
			XGasC=XGCM;
		} else {
			XGasC=XGC;
		}
		int XGasOD=XGOD,XGasID=XGID,YGasOD=111;
		// Each gasket type sets the face heights: YODTop outer face, YGTop gasket face, YSTop
		// inner face, and YNavU/YNavD the recess edges.
		switch(inGMTy){
			case 0:
				YODTop=121; YGTop=121;YSTop=121;YNavU=120; YNavD=121;
				break;

			case 1:
				YODTop=124; YGTop=119;YSTop=119;YNavU=118;YNavD=119;
				break;

			case 2:
				YODTop=119; YGTop=124;YSTop=124;YNavU=123;YNavD=124;
				break;

			case 3:
				YODTop=124; YGTop=119;YSTop=124;YNavU=118;YNavD=119;
				break;

			case 4:
				YODTop=119; YGTop=124;YSTop=119;YNavU=123;YNavD=124;
				break;

			case 5:
				// The ring gasket uses the ring edges and a higher gasket top, and its outer face
				// height follows stInD[45] against stInD[44].
				YODTop=124; XGasC=XRC; XGasOD=XROD;YGTop=126;YSTop=119;
				YGasOD=103;
				XGasID=XRID;
				// Equal values give 126 and leave the switch at once; a larger stInD[45] gives
				// 130; otherwise it stays 124.
				if (Double.parseDouble(stInD[45])-Double.parseDouble(stInD[44])==0.0 ){YODTop=126;break;}
				if(Double.parseDouble(stInD[45])>Double.parseDouble(stInD[44]) ){YODTop=130;}
				break;

			case 6:
				YODTop=124; YGTop=119;YSTop=113;YNavU=118;YNavD=119;
				break;

			default:
				break;
		}
		// The bolt circle line is drawn in three parts with two 3-unit gaps: YNat 156 and YODTop
		// 121 give Y2 134, Y3 137, Y4 140, Y5 143 and Y1 160.
		int Y1=YNat+4;
		int Y2=(YNat+YODTop)/2-4;
		int Y3=Y2+3,Y4=Y3+3,Y5=Y4+3;

		// A dimension: label at the text column, leader with arrow from the outer diameter to the
		// right edge, and an extension line down to the outer face.
		subSunM(group,1,XSunCM,35,270,10,"A ="+stInD[37]);	subHVLin(group,1,XOD,980,35);
		subHVLin(group,5,XOD,32,YODTop);		//OD

		// C dimension on the bolt circle with the broken extension line.
		subSunM(group,1,XSunCM,49,270,10,"C ="+stInD[38]);	subHVLin(group,1,XBCD,980,49);
		subHVLin(group,5,XBCD,46,Y2);	//BCD
		subHVLin(group,5,XBCD,Y3,Y4);	//BCD
		subHVLin(group,5,XBCD,Y5,Y1);	//BCD

		// Dg dimension on the gasket outer edge.
		subSunM(group,1,XSunCM,63,270,10,"Dg="+stInD[36]);	subHVLin(group,1,XGasOD,980,63);
		subHVLin(group,5,XGasOD,60,YGasOD);	//gasket od

		//G寸法を小数2桁に丸めて格納
		String stI=String.valueOf(Math.round(doG*100.0)/100.0);
		// G rounded to two decimals through Math.round, e.g. 212.346 gives 212.35; subMoji0 then
		// drops a trailing ".0".
		subMoji0(stI);
		// Type 7 labels the same value G,d.
		if(inFTy==7){
			subSunM(group,1,XSunCM,77,270,10,"G,d="+stMoj);
		}else{
			subSunM(group,1,XSunCM,77,270,10,"G ="+stMoj);
		}
		subHVLin(group,1,XGasC,980,77);

		// The gasket width label reads w for ring gaskets and N otherwise, with a double-arrow
		// line across the gasket.
		if(inGMTy==5){
			subSunM(group,1,XGasID+5,91,270,10,"w ="+stInD[34]);
		}else{
			subSunM(group,1,XGasID+5,91,270,10,"N ="+stInD[33]);
		}
		subHVLin(group,3,XGasOD,XGasID,91);
		subHVLin(group,0,XGasID,XSID,91);

		subHVLin(group,5,XGasOD,88,YGasOD);
		subHVLin(group,5,XGasID,88,YGasOD);

		int X1;
		int Y11;
		int Y21;
		int X5;
		int X2;
		// Full versions draw the flange body; sample versions set inSam to -20 and draw a text box
		// instead.
		if (stMei0.endsWith(stMei1) || stMei0.endsWith(stMei2)||stMei0.endsWith(stMei3) )	{

			double doI1=Double.parseDouble(stInD[45]),doI2=Double.parseDouble(stInD[44]);

			// stInD[45] − stInD[47] − stInD[44]; a result at or below zero with gasket types 1, 3
			// or 6 anchors the thickness line at the outer face.
			double doI0=doI1
					-Double.parseDouble(stInD[47])
					-doI2;

			int Y12;
			if( (inGMTy==1 || inGMTy==3 || inGMTy==6) && doI0<=0.0) Y12=YODTop+2;
			else Y12=YGTop+2;

			// Y2, Y3 and Y4 are reused here for the thickness arrows and labels.
			Y2=YGTop-20;
			int XGWidth=XGIDP - XGODM;
			int X21=XGODM-5;
			// The allowance label sits 7 units above the gasket face for types 1, 3 and 6, else
			// above the outer face.
			if( (inGMTy==1 || inGMTy==3 || inGMTy==6) ) Y3=YGTop-7;
			else Y3=YODTop-7;

			// Seat sketches "3", "4" and "5" end the thickness arrow at the recess edge.
			if (stInD[32].equals("3")  ||	stInD[32].equals("4")  || 	stInD[32].equals("5")  ){	Y4=YNavU;	}
			else{	Y4=YGTop;	}

			// Inner diameter text stInD[44] on the left, between the face and the back line.
			subSunM(group,12,109,(YODTop+YNat)/2,150,20,stInD[44]);//内径

			//整数なら小数点以下を付けずに表示する
			int inI1=(int)(doFlT*100000.0);
			// inI1 keeps five decimals and inI2 only the integer part, so they match only for
			// whole values: t 22.0 gives "22", t 22.5 gives "22.5".
			int inI2=(int)doFlT*100000;
			String stI1;
			if(inI1==inI2){	stI1=String.valueOf((int)doFlT);	}
			else { stI1=String.valueOf(doFlT);}
			// Labels longer than five characters move the thickness dimension 20 units right.
			if( stI1.length()>5) XSun2+=20;
			// Type 7 labels the thickness tn and the allowance with the n suffix.
			if(inFTy==7){
				subSunM(group,12,XSun2-5,(Y12+YNat)/2,150,20,"tn= \n"+stI1);
				subSunM(group,12,XSun2-5,Y3,200,10,stCAl+"n= "+stInD[47]);
			}else{
				subSunM(group,12,XSun2-5,(Y12+YNat)/2,150,20,"t = \n"+stI1);
				subSunM(group,12,XSun2-5,Y3,200,10,stCAl+" = "+stInD[47]);
			}

			// Extension lines at the outer face and back face, and to the gasket face.
			subHVLin(group,0,102,XOD,YODTop);
			subHVLin(group,0,102,XOD,YNat);
			subHVLin(group,0,XSun2-12,X21,Y12);
			subHVLin(group,0,XSun2-12,XGC,Y4);

			// Thickness dimension arrows: one outward pair on the left and a pair on the text
			// column with a gap for the label.
			subHVLin(group,8,114,YODTop,YNat);
			subHVLin(group,8,XSun2,Y12,YNat);
			subHVLin(group,7,XSun2,Y2,Y4);
			subHVLin(group,5,XSun2,Y4,Y12);

			// Dashed line across the gasket face.
			subLin(group,1,XGODM,Y12,XGIDP,Y12);
			int X3;
			int Y22;
			if (inFTy!=0 && inFTy!=4) {
				// Type 1: B, R, g1=go and the allowance dimensions with a plain neck.
				if(inFTy==1){
					int X22=(XBCD+667)/2;
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XSIDM,980,198);
					subMoji0(String.valueOf(doFlR));
					subSunM(group,0,X22,212,200,10,"R ="+stMoj);subHVLin(group,3,XBCD,667,212);		subHVLin(group,5,XBCD,YNat,215);
					subMoji0(String.valueOf(doG1));
					subSunM(group,1,XSunCM,212,200,10,"g1=go="+stMoj);	 	subHVLin(group,3,667,XSIDM,212);		subHVLin(group,0,XSIDM,895,212);
					subSunM(group,2,655,226,220,10,String.valueOf(doG0));
					subSunM(group,1,XSunCM,226,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,667,226);		subHVLin(group,0,568,895,226);
					subYa(group,5,XSIDM,226);
				}//1

				else if(inFTy==2 || inFTy==3 || inFTy==9 ){
					// Types 2, 3 and 9: B on the hub inner line; go and g1 share one label when
					// equal, else get separate dimensions; h and the hub height lines follow.
					X1=XBCD;int XBMid=(XBCD+568)/2;	Y22=180;
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,212,270,10,"B ="+stMoj);			subHVLin(group,1,XFID,980,212);		subHVLin(group,5,XFID,170,215);
					if(doG1==doG0){
						subMoji0(String.valueOf(doG1));
						subSunM(group,2,556,212,200,10,"g1=go="+stMoj);subHVLin(group,3,568,XFID,212);	subHVLin(group,5,568,170,215);	subHVLin(group,0,XOD,568,212);
					}else{
						subMoji0(String.valueOf(doG0));
						subSunM(group,2,556,198,200,10,"go="+stMoj);subHVLin(group,3,589,XFID,198);	subHVLin(group,0,X1,589,198);	subHVLin(group,5,589,170,201);
						subMoji0(String.valueOf(doG1));
						subSunM(group,2,556,212,200,10,"g1="+stMoj); 	 subHVLin(group,3,568,XFID,212);		subHVLin(group,5,568,YNat,215);			subHVLin(group,0,X1,568,212);
					}
					subSunM(group,2,XSOD1-12,226,200,10,String.valueOf(doSheT));
					subSunM(group,1,XSunCM,226,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,XSOD1,226);		subHVLin(group,0,568,895,226);
					subYa(group,5,XSIDM,226);
					subSunM(group,12,XSun2-5,Y22,150,20,"h = \n"+stInD[40]);
					subHVLin(group,5,XSun2,YNat,170);				//flange厚h
					subHVLin(group,6,XSun2,170,190);
					subHVLin(group,0,XSun2-12,589,170);
				}//2,3,9
				else if(inFTy==5 || inFTy==6 || inFTy==10 ){
					// Types 5, 6 and 10: B and go dimensions on the hub line.
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XFID,980,198);		subHVLin(group,5,XFID,YNat,201);
					subMoji0(String.valueOf(doG0));
					subSunM(group,2,XSOD1-12,212,200,10,"go="+stMoj);
					subSunM(group,1,XSunCM,212,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,XSOD1,212);		subHVLin(group,0,511,895,212);
					subYa(group,5,XSIDM,212);
				}//5,6,10

				else if(inFTy==8){
					// Type 8: same as 5, 6 and 10 but B is measured at the inner wall.
					subMoji0(String.valueOf(doFlB));
					subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XSIDM,980,198);
					subMoji0(String.valueOf(doG0));
					subSunM(group,2,XSOD1-12,212,200,10,"go="+stMoj);
					subSunM(group,1,XSunCM,212,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,XSOD1,212);		subHVLin(group,0,511,895,212);			subYa(group,5,XSIDM,212);
				}//8
				else if(inFTy==7){
					String stIZ;
					// Type 7 thickness text uses the same entries as onCreate: stInD[46], [44] or
					// [45] according to the gasket type, less stInD[48].
					if(inGMTy==5 || inGMTy==6)		{	stIZ=String.valueOf(Double.parseDouble(stInD[46])	-Double.parseDouble(stInD[48])); }
					else if(inGMTy==3 || inGMTy==4)	{ 	stIZ=String.valueOf(Double.parseDouble(stInD[44])	-Double.parseDouble(stInD[48])); }
					else	{	stIZ=String.valueOf(Double.parseDouble(stInD[45])-Double.parseDouble(stInD[48])); }

					subMoji0(stIZ);
					// The thickness arrows are drawn on the right edge at column 923 because type
					// 7 has no hub.
					subHVLin(group,7,923,YSTop-8,YSTop);			subHVLin(group,8,923,YSTop+2,YNat);	subHVLin(group,5,923,YSTop,YSTop+2);
					int Y13=(YNat+YSTop+2)/2;
					subSunM(group,12,918,Y13,270,20,"t = \n"+stMoj);
					subSunM(group,2,918,YSTop-12,200,10,stCAl+" ="+stInD[48]);
					Y13=YSTop+2;
					// Line across the inner face, mirrored by the type 7 flip.
					subLin(group,1,980,Y13,869,Y13);
				}//7
			}else{
				int Y13;
				// Type 0 hub corner lies at 596/667 with h measured to row 190; type 4 at
				// 618/XSOD1 with h to 167.
				if(inFTy==0){
					X1=596; X3=667; Y13=190; Y22=(Y13+YNat)/2;
				}else{
					X1=618; X3=XSOD1; Y13=167; Y22=Y13+10;
				}
				// The R label sits midway between the bolt circle and the hub.
				int X22=(XBCD+X1)/2;
				subMoji0(String.valueOf(doFlB));
				subSunM(group,1,XSunCM,198,270,10,"B ="+stMoj);			subHVLin(group,1,XSIDM,980,198);
				subMoji0(String.valueOf(doFlR));
				subSunM(group,0,X22,212,200,10,"R ="+stMoj);subHVLin(group,3,XBCD,X1,212);		subHVLin(group,5,XBCD,YNat,215);		subHVLin(group,5,X1,YNat,215);
				subMoji0(String.valueOf(doG1));
				subSunM(group,1,XSunCM,212,200,10,"g1="+stMoj);	 	subHVLin(group,3,X1,XSIDM,212);		subHVLin(group,0,XSIDM,895,212);
				subMoji0(String.valueOf(doG0));
				subSunM(group,2,X3-12,226,200,10,"go="+stMoj);
				subSunM(group,1,XSunCM,226,200,10,stCAl+"n="+stInD[17]);	subHVLin(group,4,XSID,X3,226);		subHVLin(group,0,511,895,226);
				subYa(group,5,XSIDM,226);
				subSunM(group,12,XSun2-5,Y22,150,20,"h = \n"+stInD[40]);
				if(inFTy==0){
					subHVLin(group,8,XSun2,YNat,Y13);
				}else{
					subHVLin(group,5,XSun2,YNat,Y13);
					subHVLin(group,6,XSun2,Y13,Y13+20);
				}
				subHVLin(group,0,XSun2-12,X3,Y13);
			}//0,4
			// Non-ring gaskets with seat sketches "3", "4" or "5" get the w dimension of the
			// recess; type 7 writes it to the right of the gasket.
			if( inGMTy !=5 ){
				int X11=(XBCD+XGOD)/2;

				if (stInD[32].equals("3")  ||	stInD[32].equals("4")||	stInD[32].equals("5") ){
					if(inFTy==7){
						subSunM(group,1,XGIDP,142,200,10,"w ="+stInD[34]);
						subHVLin(group,0,X11,XSID,142);
						subHVLin(group,4,XGIDM,XGODP,142);
					}
					else{
						subSunM(group,0,(XGIDM+XGODP)/2,153,200,10,"w ="+stInD[34]);
						subHVLin(group,0,XGODP-50,XGIDM+50,142);
						subHVLin(group,4,XGIDM,XGODP,142);
					}
					subHVLin(group,5,XGIDM,YNavD,145);
					subHVLin(group,5,XGODP,YNavD,145);
				}

				// Seat sketches "3" and "4" also show Tg with a vertical arrow pair at column 765.
				if (stInD[32].equals("3")  ||	stInD[32].equals("4")  ){
					if(inFTy==7){
						if(inGMTy!=4 && inGMTy!=5 && inGMTy!=6){
							subSunM(group,1,777,98,200,10,"Tg="+stInD[35]);
						}
						else{
							subSunM(group,2,755,101,200,10,"Tg="+stInD[35]);
						}
					}
					else{
						subSunM(group,1,777,108,200,10,"Tg="+stInD[35]);
					}
					subHVLin(group,0,XGID,777,111);	subHVLin(group,0,XGID,777,115);	subHVLin(group,9,765,115,111);
					Y11=101; Y21=121;
					subHVLin(group,5,765,Y11,Y21);
				}
			}
			// Short extension at the right edge around the inner face.
			Y11=YSTop-2; Y21=YSTop+6;
			subHVLin(group,5,980,Y11,Y21);
			if(inFTy!=7){
				int X11=XSIDM;
				// Dashed centre line of the pipe wall down to row 242.
				subLin(group,1,X11,242,XSIDM,178);
				int X6;
				// X5 is the middle of the pipe wall, between the hub outer line and the inner
				// wall.
				if(inFTy!=0 && inFTy!=1){X6=XSOD1;		X5=(XSID+XSOD1)/2;	}
				else {X6=667;	X5=(XSID+667)/2;	}
				X1=X6-14;	X2=X5-9;		X3=X5-4;		int X4=X5+4;		X5+=9;	X6=XSID+14;
				Y11=239;	Y21=245;

				//波線で省略を表す
				subHVLin(group,0,X1,X2,242);
				// Zigzag break line: straight parts out to X2 and from X5, with a zigzag between
				// rising to Y11 and falling to Y21.
				subLin(group,0,X2,242,X3,Y11); subLin(group,0,X3,Y11,X4,Y21);	 subLin(group,0,X4,Y21,X5,242);
				subHVLin(group,0,X5,X6,242);
			}else{
				// Type 7 only gets a short extension at the right edge near the back face.
				int Y13=YNat-6; int Y23=YNat+2;
				subHVLin(group,5,980,Y13,Y23);
			}
			inSam=0;
		}else{
			inSam=-20;
		}

		// Bolt leader: label text stInD[26] + "-" + stInD[22], so count "8" and size s read "8-s",
		// over a line bending down to the bolt circle.
		X1=28; X2=XOD-43; Y11=YODTop;
		int XB1=XBCD-11, XB2=XBCD-1, YB1=Y11-4, YB2=Y11-3;
		X5=(X1+X2)/2;
		subSunM(group,0,X5,35,300,10,stInD[26]+"-"+stInD[22]);
		subHVLin(group,0,X1,X2,35);
		subLin(group,0,X2,35,XBCD,Y11);

		//引出線の矢印の角度
		short shKaku1=13;
		// Two short lines rotated 13 and -17 degrees form the arrowhead at the leader tip.
		short shKaku2=-17;
		HSSFSimpleShape shape7,shape8;

		if(inFTy==7){
			// createShape bypasses subLin, so type 7 flips the tip y by hand: 121 becomes 129.
			Y11=(Y11-250)*-1;
			shape7 = group.createShape(new HSSFChildAnchor(XBCD-5+2,Y11+4,XBCD+2,Y11));
			shape8 = group.createShape(new HSSFChildAnchor(XBCD-5-4,Y11+4,XBCD-4,Y11));
		}
		else{
			shape7 = group.createShape(new HSSFChildAnchor(XBCD-5+2,Y11-4,XBCD+2,Y11));
			shape8 = group.createShape(new HSSFChildAnchor(XBCD-5-4,Y11-4,XBCD-4,Y11));
		}
		shape7.setShapeType(HSSFSimpleShape.OBJECT_TYPE_LINE);
		shape7.setRotationDegree(shKaku1);
		shape8.setShapeType(HSSFSimpleShape.OBJECT_TYPE_LINE);
		shape8.setRotationDegree(shKaku2);

		if(inGMTy==5){
			int XY1,XY2;
			if(inFTy==7){
				XY1=151;XY2=137;
			}
			else{
				XY1=99;XY2=113;
			}
			// Ring gaskets are drawn as a grey oval with octagon outline lines around it.
			HSSFSimpleShape shape9 = group.createShape(new HSSFChildAnchor(XROD,XY1,XRID,XY2));//gasket
			shape9.setShapeType(HSSFSimpleShape.OBJECT_TYPE_OVAL);
			shape9.setFillColor(100, 100, 100);
			// The G line runs from row 74 down to the outer face.
			subHVLin(group,5,XGasC,74,YODTop);
			subHVLin(group,13,XRODP,XRIDM,99);
			subHVLin(group,15,XROD,103,109);
			subHVLin(group,13,XRODP,XRIDM,113);
			subHVLin(group,15,XRID,103,109);

			subLin(group,10,XRODP,99,XROD,103);
			subLin(group,10,XRIDM,99,XRID,103);
			subLin(group,10,XROD,109,XRODP,113);
			subLin(group,10,XRID,109,XRIDM,113);
		}else{
			int XY1,XY2;
			if(inFTy==7){
				XY1=139;XY2=135;
			}
			else{
				XY1=111;XY2=115;
			}

			// Flat gaskets are a grey filled rectangle; type 7 places it lower to match the
			// flipped drawing.
			HSSFSimpleShape shape9 = group.createShape(new HSSFChildAnchor(XGOD,XY1,XGID,XY2));//gasket
			shape9.setShapeType(HSSFSimpleShape.OBJECT_TYPE_RECTANGLE);
			shape9.setFillColor(100, 100, 100);
			// Line width in EMU: 25400 is 2 points.
			shape9.setLineWidth(25400);
			subHVLin(group,5,XGasC,74,YODTop);
		}

		// Face outlines per gasket type: raised faces, recesses and steps; seat sketches "3", "4"
		// and "5" cut the recess out of the face line.
		switch(inGMTy){
			case 0:
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,11,XOD,980,121);
				}else{
					subHVLin(group,13,XOD,XGODP,121);		subHVLin(group,11,XGIDM,980,121);
				}
				// Outer edge from the face down to the back face, shortened by inSam in the sample
				// layout.
				subHVLin(group,15,XOD,121,YNat+inSam);
				break;
			case 1:
				subHVLin(group,13,XOD,XGOD,124);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4")  &&	!stInD[32].equals("5") ){
					subHVLin(group,11,XGOD,980,119);
				}else{
					subHVLin(group,13,XGOD,XGODP,119);		subHVLin(group,11,XGIDM,980,119);
				}
				subHVLin(group,15,XGOD,124,119);		subHVLin(group,15,XOD,124,YNat+inSam);
				break;
			case 2:
				subHVLin(group,13,XOD,XGODM,119);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,11,XGODM,980,124);
				}else{
					subHVLin(group,13,XGODM,XGODP,124);		subHVLin(group,11,XGIDM,980,124);
				}
				subHVLin(group,15,XGODM,119,124);		subHVLin(group,15,XOD,119,YNat+inSam);
				break;
			case 3:
				subHVLin(group,13,XOD,XGOD,124);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,13,XGOD,XGID,119);
				}else{
					subHVLin(group,13,XGOD,XGODP,119);	subHVLin(group,13,XGIDM,XGID,119);
				}
				subHVLin(group,11,XGID,980,124);
				subHVLin(group,15,XGOD,124,119);
				subHVLin(group,15,XGID,124,119);

				subHVLin(group,15,XOD,124,YNat+inSam);
				break;
			case 4:
				subHVLin(group,13,XOD,XGODM,119);
				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4") &&	!stInD[32].equals("5") ){
					subHVLin(group,13,XGODM,XGIDP,124);
				}else{
					subHVLin(group,13,XGODM,XGODP,124);		subHVLin(group,13,XGIDM,XGIDP,124);
				}
				subHVLin(group,11,XGIDP,980,119);
				subHVLin(group,15,XGODM,119,124);
				subHVLin(group,15,XGIDP,119,124);
				subHVLin(group,15,XOD,119,YNat+inSam);
				break;
			case 5:
				// Ring gasket face height again follows stInD[45] against stInD[44]: equal 126,
				// smaller 124, larger 130.
				if (Double.parseDouble(stInD[45])-Double.parseDouble(stInD[44])==0.0 ){Y11=126;}
				else if(Double.parseDouble(stInD[45])<Double.parseDouble(stInD[44]) ){Y11=124;}
				else {Y11=130;}
				subHVLin(group,13,XOD,XGOD,Y11);
				subHVLin(group,13,XGOD,XROD,119);
				subHVLin(group,13,XRODP,XRIDM,126);
				subHVLin(group,11,XRID,980,119);
				subHVLin(group,15,XGOD,Y11,119);
				subLin(group,10,XROD,119,XRODP,126);
				subLin(group,10,XRID,119,XRIDM,126);

				subHVLin(group,15,XOD,Y11,YNat+inSam);
				break;

			case 6:
				subHVLin(group,13,XOD,XGOD,124);

				if(!stInD[32].equals("3")  &&	!stInD[32].equals("4")  &&	!stInD[32].equals("5") ){
					subHVLin(group,13,XGOD,XGIDP,119);
				}else{
					subHVLin(group,13,XGOD,XGODP,119);	subHVLin(group,13,XGIDM,XGIDP,119);
				}
				subHVLin(group,11,XGIDP,980,113);
				subHVLin(group,15,XGOD,124,119);
				subHVLin(group,15,XGIDP,119,113);

				subHVLin(group,15,XOD,124,YNat+inSam);
				break;

			default:
				break;
		}
		// Recess bottom for seat sketches "3", "4" and "5" on non-ring gaskets.
		if(inGMTy !=5 && (stInD[32].equals("3")  ||	stInD[32].equals("4")  ||	stInD[32].equals("5") )) {
			subHVLin(group,13,XGODP,XGIDM,YNavU);
			subHVLin(group,15,XGODP,YNavU,YNavD);
			subHVLin(group,15,XGIDM,YNavU,YNavD);
		}

		if (!stMei0.endsWith(stMei1) && !stMei0.endsWith(stMei2) && !stMei0.endsWith(stMei3) ) {
			//サンプル版ではフランジ部の代わりに文字を表示する
			HSSFTextbox txtB1 = group.createTextbox(new HSSFChildAnchor(480,230,980,250));
			// The sample layout covers the flange body with the word Sample.
			HSSFRichTextString stB1 = new HSSFRichTextString("Sample");
			txtB1.setString(stB1);
			txtB1.setVerticalAlignment((short) 2);
			txtB1.setHorizontalAlignment((short) 2);
			txtB1.setNoFill(true);
			txtB1.setLineStyle(0);
		}else{
			int X11;
			int X21;
			if(inFTy==0){
				// Type 0: back face, hub taper from 596 to 667, neck line and the pipe wall down
				// to the break.
				subHVLin(group,13,XOD,596,YNat);
				subLin(group,10,596,YNat,667,190);
				subHVLin(group,10,667,XSID,190);
				subHVLin(group,15,667,190,242);
				subHVLin(group,15,XSID,YSTop,242);
			}
			else if(inFTy==1){
				// Type 1: short taper at the back face and a straight neck.
				Y11=7;
				subHVLin(group,11,XOD,630,YNat);
				subLin(group,20,630,YNat,667,YNat+Y11);
				subHVLin(group,15,667,YNat+Y11,242);
				subHVLin(group,15,XSID,YSTop,242);
			}
			else if(inFTy==2 || inFTy==3 || inFTy==9){
				Y11=7;
				// Types 2, 3 and 9: equal go and g1 give a short taper and straight hub; unequal
				// values draw a slanted hub line.
				if(doG1==doG0){
					subHVLin(group,13,XOD,531,YNat);
					subLin(group,20,531,YNat,568,YNat+Y11);
					subHVLin(group,13,568,XSOD1,170);
					subHVLin(group,15,568,YNat+Y11,170);
				}else{
					subHVLin(group,13,XOD,568,YNat);
					subHVLin(group,13,589,XSOD1,170);
					subLin(group,10,568,YNat,589,170);
				}
				subLin(group,10,618,170,XSOD1,181);
				YFlaDN=170;
			}
			else if(inFTy==4 || inFTy==5 || inFTy==6 || inFTy==8 || inFTy==10){
				// Types 4, 5, 6, 8 and 10 draw the back face to their own end x, then the short
				// slope to 167.
				if(inFTy==8){
					subHVLin(group,11,XOD,XSID,YNat);
				}else if(inFTy==4){
					X11=XSID-XSOD1;
					X21=667-X11;
					subHVLin(group,11,XOD,X21,YNat);
				}else{
					subHVLin(group,11,XOD,XSOD1,YNat);
				}
				subLin(group,10,618,YNat,XSOD1,167);
				YFlaDN=YNat;
			}
			else if(inFTy==7){
				subHVLin(group,11,XOD,980,YNat);
			}

			// Types 2 and 5: inner hub step with a slope rising 0.22 of its width.
			if(inFTy==2 || inFTy==5){
				Y11=XSID-XFID;
				Y21=YSTop+1;
				// Slope height = 0.22·(XSID − XFID) plus YSTop + 1: a width of 61 gives 13 units.
				Y3=(int)(Y11*0.22)+Y21;
				int YSum=YSTop+Y21;
				subHVLin(group,15,XFID,YSTop,YFlaDN);
				subHVLin(group,15,XSOD1,Y3,242);
				subHVLin(group,15,XSID,Y3,242);
				subHVLin(group,12,XFID,XSID,Y3);
				subLin(group,10,XFID,Y21,XSID,Y3);
			}
			else if(inFTy==3 || inFTy==4 || inFTy==6){
				// Types 3, 4 and 6: outer slope at the same 0.22 rate, with an extra stepped line
				// for type 4.
				X11=XSID-XSOD1;
				X21=667-X11;
				Y11=YSTop+(int)(X11*0.22);
				if(inFTy==4){
					subHVLin(group,15,XFID,Y11,YFlaDN-(int)(X11*0.22));
					subHVLin(group,10,XFID,XSOD1,YFlaDN-(int)(X11*0.22));
					subLin(group,10,X21,YFlaDN,XFID,YFlaDN-(int)(X11*0.22));
				}else{
					subHVLin(group,15,XFID,Y11,YFlaDN);
				}
				subHVLin(group,15,XSOD1,YSTop,242);
				subHVLin(group,15,XSID,YSTop,242);
				subLin(group,10,X21,YSTop,XFID,Y11);
				subHVLin(group,10,XFID,XSOD1,Y11);
			}
			else if(inFTy==9 || inFTy==10){
				// Types 9 and 10: slope of 0.22·(XSID − XSOD1) starting at the inner face; YNat is
				// moved to the slope foot.
				X11=(int)((XSID-XSOD1)*0.22);
				Y11=YSTop+X11-2;
				int Y22=YSTop+X11;
				Y3=Y11+X11;
				YNat=Y22;
				subLin(group,10,XFID-2,YNat,XSID,Y11);
				subHVLin(group,15,XFID,Y22,YFlaDN);
				subHVLin(group,15,XSOD1,Y3,242);
				subHVLin(group,15,XSID,YSTop,242);
				subHVLin(group,10,XFID,XSID,Y3);
			}
			else if(inFTy==8){
				// Type 8: straight inner and outer walls down to the break.
				subHVLin(group,15,XSOD1,YNat,242);
				subHVLin(group,15,XSID,YSTop,242);
			}
		}
	}

	/**
	 * Worker body started by setWait: opens Flange.xls, replaces the selected sheet through
	 * subFlgExl, writes the book back over the same file, and marks success.
	 */
	public void run() {
		// Flange.xlsを開き計算書シートを作成して上書き保存。結果の表示はhandlerで行う
		File file = new File(stSdDir, stSdFile);
		// Any exception sets the error text in stSheetMsg and leaves flgExYN false.
		try {
			// The book must exist; subSheetSak created it earlier in the Write click if it was
			// missing.
			HSSFWorkbook wb = new HSSFWorkbook(new POIFSFileSystem(new FileInputStream(file)));
			subFlgExl(wb);
			// The whole book is rewritten over the same file.
			FileOutputStream os = new FileOutputStream(file);
			wb.write(os);
			os.close();
			wb.close();
			// Tells handler to keep Write disabled.
			flgExYN = true;		// 書き込み済み(書き込みボタンは無効のまま)
		} catch (Exception e) {
			stSheetMsg = getString(R.string.toast_err1) + "\n" + stSdFile + "(Book)";
			Log.w("FileUtils", "Failed to save file", e);
		}
		// Sent on both paths so the progress dialog is always dismissed.
		handler.sendEmptyMessage(0);
	}
	/**
	 * Shows a non-cancelable progress dialog, then starts run on a new thread.
	 */
	private void setWait() {
		// 書き込み中の表示をしてスレッド開始
		waitDialog = new ProgressDialog(this);
		// Message from resources; the dialog stays until handler dismisses it.
		waitDialog.setMessage(getString(R.string.sub_toa_save0));
		waitDialog.setCancelable(false);
		waitDialog.show();
		// A new Thread each time, since a Thread can run only once.
		thread = new Thread(this);
		thread.start();
	}
	/**
	 * Reads the sheet names of Flange.xls into stSheNa0, creating the book with one sheet "Sheet1"
	 * when it does not exist.
	 */
	private void subSheetSak() {
		// Flange.xlsのシート名をstSheNa0へ。ブックが無い場合はシート1枚で作成する
		File file = new File(stSdDir, stSdFile);
		// Creates the last folder level if missing; a result of false is ignored.
		file.getParentFile().mkdir();
		try {
			HSSFWorkbook wb;
			// A new book is written at once so run can open it later.
			if (!file.exists()) {
				wb = new HSSFWorkbook();
				wb.createSheet("Sheet1");
				FileOutputStream os = new FileOutputStream(file);
				wb.write(os);
				os.close();
			} else {
				wb = new HSSFWorkbook(new POIFSFileSystem(new FileInputStream(file)));
			}
			// One entry per sheet, in workbook order, matching the dialog numbering.
			stSheNa0 = new String[wb.getNumberOfSheets()];
			for (int i = 0; i < stSheNa0.length; i++) {
				stSheNa0[i] = wb.getSheetName(i);
			}
			wb.close();
		} catch (Exception e) {
			// On failure stSheNa0 keeps its previous value, which is null before the first
			// successful read.
			Log.w("FileUtils", "Failed to read file", e);
		}
	}
	/**
	 * Long toast of stMsg followed by the book name.
	 */
	private void subYarinaosi(String stMsg) {
		String msg=stMsg+"\n" + stSdFile + "(Book)";
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();			//メッセージ表示
	}
	/**
	 * Computes the maximum bolt pitch 2Db + 6tb/(m + 0.5) into doBolMaxP and shows it with jp: Db
	 * 20, tb 30 and m 2.5 give 40 + 180/3 = 100.
	 */
	private void subBoltP(double jp, double Db, double tb, double m) {
		// ボルトピッチ：最大 B1=2Db+6tb/(m+0.5) ≧ ピッチ jp=C･sin(π/n) ≧ 最小(et_bol_mpich1)、範囲外は赤字
		doBolMaxP = 2 * Db + 6 * tb / (m + 0.5);
		// Both values are rounded to three decimals for display.
		subMarume1(String.valueOf(doBolMaxP), etBolMaP);
		subMarume1(String.valueOf(jp), etBolJP);
		// jp turns red above the maximum or below the minimum stInD[25], black otherwise.
		if (jp > doBolMaxP || jp < Double.parseDouble(stInD[25])) {
			etBolJP.setTextColor(Color.RED);
		} else {
			etBolJP.setTextColor(Color.BLACK);
		}
	}
	/**
	 * Shows stI with a trailing ".0" removed, so "24.0" becomes "24" while "24.05" stays as it is.
	 */
	public void subMarume0(String stI, EditText etI) {
		String stI1=stI;
		// 末尾の".0"のみ切る (MainActivity.subMarume0と同じ)
		if(stI.endsWith(".0")) {
			// For text ending in ".0", indexOf finds that ".0" as long as no earlier ".0" occurs,
			// as in "100.0", whose first ".0" is the last two characters.
			stI1=stI.substring(0,stI.indexOf(".0"));
		}
		etI.setText(stI1);
	}
	/**
	 * Rounds to three decimals with HALF_UP before display: 1.33333 gives 1.333 and 2.0005 gives
	 * 2.001; "NaN" or "Infinity" input makes BigDecimal throw.
	 */
	public void subMarume1(String stI, EditText etI) {
		// 比の表示：小数3桁に四捨五入し、末尾の".0"はsubMarume0で切る
		subMarume0(String.valueOf(new BigDecimal(stI).setScale(3, RoundingMode.HALF_UP).doubleValue()), etI);
	}
	/**
	 * Draws a root sign with three line shapes: a short stroke in the lower part of cell (r2, c1),
	 * a diagonal across column c1 from row r2 up to r1, and a bar along the top of row r1 from c1
	 * to c2.
	 */
	private void subRute(Sheet sheet, short c1, short c2, int r1, int r2) {
		// ルート記号：c1列の左半分にはね(r1～r2行)、c1～c2列の上端に横棒
		HSSFPatriarch patriarch = (HSSFPatriarch) sheet.createDrawingPatriarch();
		// Client anchors place offsets inside cells: dx 0–1023 across a column and dy 0–255 down a
		// row.
		HSSFSimpleShape[] shape = { patriarch.createSimpleShape(new HSSFClientAnchor(0, 150, 200, 255, c1, r2, c1, r2)),
				patriarch.createSimpleShape(new HSSFClientAnchor(200, 0, 500, 255, c1, r1, c1, r2)),
				patriarch.createSimpleShape(new HSSFClientAnchor(500, 0, 1023, 0, c1, r1, c2, r1)) };
		for (HSSFSimpleShape sh : shape) {
			sh.setShapeType(HSSFSimpleShape.OBJECT_TYPE_LINE);
		}
		// Flipping the diagonal makes it run from lower left to upper right.
		shape[1].setFlipVertical(true);		// 左下から右上へ
	}
	/**
	 * Writes stM in one cell with its own font of size inSize and palette colour inColor, copying
	 * the centred style; styleCenC must already exist, so subFlgExl must have run, and row r1 must
	 * exist.
	 */
	private void subMojiSK(Workbook wb, Sheet sheet, int r1, int r2, int c1, int c2, int inSize, int inColor, String stM) {
		// subKetugoで結合した範囲(r1～r2行, c1～c2列)に、サイズinSize・色inColor(パレット番号)の文字を中央表示
		Font font = wb.createFont();
		font.setFontHeightInPoints((short) inSize);
		font.setColor((short) inColor);
		CellStyle style = wb.createCellStyle();
		// A fresh style is needed because changing the font of the shared styleCenC would change
		// every cell using it.
		style.cloneStyleFrom(styleCenC);
		style.setFont(font);
		// Writes into the first cell of the block merged by subKetugo, which shows the text across
		// the whole block.
		c = sheet.getRow(r1).createCell(c1);
		c.setCellValue(stM);
		c.setCellStyle(style);
	}
	/**
	 * Puts stM into stMoj rounded to nine decimals with a trailing ".0" removed: "12.30000000001"
	 * gives "12.3" and "100.0" gives "100".
	 */
	private void subMoji0(String stM) {
		// 寸法文字用の数値 (MyView1のsubMarume(19,…)と同じ：小数9桁で四捨五入し末尾の".0"を切る。結果はstMoj)
		stMoj = String.valueOf(new BigDecimal(stM).setScale(9, RoundingMode.HALF_UP).doubleValue());
		// Only a final ".0" is cut, so "12.5" is kept.
		if (stMoj.endsWith(".0")) {
			stMoj = stMoj.substring(0, stMoj.length() - 2);
		}
	}
	/**
	 * Places a text box of width w and height h whose bottom edge lies at y; inT % 10 chooses
	 * centred (0), left (1) or right (2), and the x anchor moves by w/2, 0 or w to match.
	 */
	private void subSunM(HSSFShapeGroup gr, int inT, int x, int y, int w, int h, String stM) {
		// 寸法文字 (MyView1.subSunMのシート版)：幅w高さhの枠の下端をyに置く。
		// Type 0,10 センター 1,11 左詰 2,12 右詰 (紙面では第2系統も同色、文字は7ポイント)。フランジ形式7はyを反転
		if (inFTy == 7) y = 250 - y;
		// E.g. x 700 and w 200: centred spans 600–800, left 700–900, right 500–700.
		int x1 = x - new int[] {w / 2, 0, w}[inT % 10];
		// y is already flipped for type 7, so the box spans y − h to y in the mirrored drawing.
		HSSFTextbox txtB = gr.createTextbox(new HSSFChildAnchor(x1, y - h, x1 + w, y));
		HSSFRichTextString stR = new HSSFRichTextString(stM);
		// Uses the 7-point font attached to styleL7.
		stR.applyFont(styleL7.getFontIndex());
		txtB.setString(stR);
		txtB.setHorizontalAlignment(new short[] {HSSFTextbox.HORIZONTAL_ALIGNMENT_CENTERED,
				HSSFTextbox.HORIZONTAL_ALIGNMENT_LEFT, HSSFTextbox.HORIZONTAL_ALIGNMENT_RIGHT}[inT % 10]);
		// Bottom alignment keeps the text on the y line.
		txtB.setVerticalAlignment(HSSFTextbox.VERTICAL_ALIGNMENT_BOTTOM);
		txtB.setNoFill(true);
		txtB.setLineStyle(HSSFSimpleShape.LINESTYLE_NONE);
	}
	/**
	 * Draws a dimension line: types 0–4, 10–14 and 20 run horizontally from x to xy at height y;
	 * the others run vertically at x from xy to y. Arrowheads follow the type, e.g. type 3 puts
	 * outward arrows at both ends.
	 */
	private void subHVLin(HSSFShapeGroup gr, int inT, int x, int xy, int y) {
		// 寸法線 (MyView1.subHVLinのシート版)：0～4,10～14,20 横線(x～xy, 高さy)、他は縦線(位置x, xy～y)
		// 1,2,3,6,7,8 矢印付き、4,9 矢印のみ、10～15 緑(11 左,12 右,13 両側へ延長)、20,25 シアン
		int inPX = 4; // 延長
		// Type 4 draws only arrows and type 9 no line either; the colour code passed to subLin is
		// inT rounded down to a multiple of 10, so 11 gives green 10.
		if (inT <= 4 || (inT >= 10 && inT <= 14) || inT == 20) {
			if (inT != 4) subLin(gr, inT / 10 * 10, (inT == 11 || inT == 13) ? x - inPX : x, y, (inT == 12 || inT == 13) ? xy + inPX : xy, y);
		} else if (inT != 9) {
			subLin(gr, inT / 10 * 10, x, xy, x, y);
		}
		switch (inT) {
		case 1: subYa(gr, 1, x, y); break;
		case 2: subYa(gr, 2, xy, y); break;
		case 3: case 4: // 3 外向き(両端) 4 外側から内向き
			// Type 3 points both arrows outward: with x 100 and xy 200, a left arrow at 100 and a
			// right arrow at 200; type 4 reverses them.
			int inA = ((x < xy) == (inT == 3)) ? 1 : 2;
			subYa(gr, inA, x, y); subYa(gr, 3 - inA, xy, y); break;
		case 6: subYa(gr, 3, x, y); break;
		case 7: subYa(gr, 4, x, y); break;
		case 8: case 9: // 8 外向き(両端) 9 外側から内向き
			// Types 8 and 9 do the same vertically: up at the smaller y and down at the larger y
			// for type 8, reversed for type 9.
			int inB = ((xy < y) == (inT == 8)) ? 3 : 4;
			subYa(gr, inB, x, xy); subYa(gr, 7 - inB, x, y); break;
		}
	}
	/**
	 * Draws one line shape in the group from (x1, y1) to (x2, y2); type 1 is dashed, 10 green and
	 * 20 cyan, any other type keeps the default line.
	 */
	private void subLin(HSSFShapeGroup gr, int inT, int x1, int y1, int x2, int y2) {
		// 線 (MyView1.subLinのシート版) 0 普通の線 1 点線 10 緑 20 シアン。フランジ形式7はyを反転
		if (inFTy == 7) { y1 = 250 - y1; y2 = 250 - y2; }
		// Child anchors use the coordinates as given, after the type 7 flip.
		HSSFSimpleShape shape = gr.createShape(new HSSFChildAnchor(x1, y1, x2, y2));
		shape.setShapeType(HSSFSimpleShape.OBJECT_TYPE_LINE);
		// Only these three codes change the line; unlisted codes are drawn plain.
		if (inT == 1) shape.setLineStyle(HSSFSimpleShape.LINESTYLE_DASHSYS);
		else if (inT == 10) shape.setLineStyleColor(0, 128, 0);
		else if (inT == 20) shape.setLineStyleColor(0, 160, 160);
	}
	/**
	 * Draws an arrowhead with its tip at (x, y) as two lines; any type other than 1 to 4 draws a
	 * filled black dot instead.
	 */
	private void subYa(HSSFShapeGroup gr, int inT, int x, int y) {
		// 矢印 (MyView1.subYaのシート版) 先端(x,y)：1 左向き 2 右向き 3 上向き 4 下向き 他 黒丸
		// グループ座標のy 1単位はx 1単位の約5倍の長さ
		switch (inT) {
		// Horizontal heads spread 20 units in x and 2 in y, and vertical heads 6 in x and 4 in y,
		// so they look alike because y units are longer.
		case 1: subLin(gr, 0, x, y, x + 20, y - 2); subLin(gr, 0, x, y, x + 20, y + 2); break;
		case 2: subLin(gr, 0, x, y, x - 20, y - 2); subLin(gr, 0, x, y, x - 20, y + 2); break;
		case 3: subLin(gr, 0, x, y, x - 6, y + 4); subLin(gr, 0, x, y, x + 6, y + 4); break;
		case 4: subLin(gr, 0, x, y, x - 6, y - 4); subLin(gr, 0, x, y, x + 6, y - 4); break;
		// The dot is made with createShape, which skips subLin, so type 7 flips y here.
		default:
			if (inFTy == 7) y = 250 - y;
			// Oval 20 units wide and 4 high centred on (x, y).
			HSSFSimpleShape shape = gr.createShape(new HSSFChildAnchor(x - 10, y - 2, x + 10, y + 2));
			shape.setShapeType(HSSFSimpleShape.OBJECT_TYPE_OVAL);
			shape.setFillColor(0, 0, 0);
			break;
		}
	}
}
