/*
 * Builds and migrates the app's local SQLite schema through Android's SQLiteOpenHelper, and holds
 * no state except the fixed file name. The base class opens the file on the first connection
 * request and compares its stored version with 228. For a new file it calls onCreate, and for an
 * older one it calls onUpgrade, each inside one transaction that is committed only if the method
 * returns normally. onCreate runs a fixed sequence of table definitions, two seed rows and a set
 * of indexes. onUpgrade runs the same steps whatever the old version: it rebuilds two tables,
 * creates route tables if absent and adds columns, tolerating columns that already exist.
 */
package siam.sigaind.com.siiam.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Keeps the whole schema as literal SQL inside the two callbacks. A column added to onCreate
 * reaches installed devices only if onUpgrade also creates or alters that table and the version
 * passed to the base constructor rises. Declared types follow SQLite affinity rules rather than
 * strict typing: TIMESTAMP, DECIMAL and POLYGON get NUMERIC affinity, POINT gets INTEGER affinity
 * because its name contains INT, and FLOAT gets REAL. Callers get connections through the
 * inherited getWritableDatabase or getReadableDatabase.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The framework resolves this name inside the app's private databases directory. Changing it
     * starts a fresh, empty database through onCreate instead of migrating the old file, which
     * stays on disk untouched.
     */
    private static final String DB_NAME = "sigaind.db"; // Database Name
    // IMPORTANTE: Si se crean mas tablas o se alteran los campos, hay que asegurarse
    // de subir la versión de la DB

    public DatabaseHelper(Context context) {
        // Passes a null cursor factory, so queries get the default cursor type, and schema version
        // 228. When a device's file records a lower version, the base class calls onUpgrade with
        // that old value and 228. When it records a higher one, the inherited onDowngrade, not
        // overridden here, throws and the database can't be opened. Constructing the helper opens
        // nothing; the file is created or migrated on the first connection request.
        super (context , DB_NAME, null, 228);
    }

    /**
     * Runs only when the file has no schema version yet, that is, on first open after install or
     * after the app's data is cleared. Order matters: each seed INSERT must follow the CREATE of
     * its table, and each CREATE INDEX must follow its table. A failure in any statement throws
     * out of this method. The surrounding transaction then rolls back, no version is recorded, and
     * the next open attempts the whole creation again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Logging only. The tag here differs from the one used at the end of this method and in
        // onUpgrade, so filtering by a single tag shows only part of the trace.
        Log.i("Seguimiento BBDD", "Se crearan las tablas");

        // An AUTOINCREMENT key never hands out an id below the largest ever used, even after
        // deletes. The INSERT that follows names the table Usuarios, and SQLite matches table
        // names without regard to case, so it fills this table. It sets _id 0 explicitly, empId 1
        // and estId 1, and zero for the other listed integers. It leaves lat, lon, licencia,
        // licpec and licind null. The first later row inserted without an _id therefore gets 1.
        // lat and lon are REAL here, unlike the TEXT coordinates in later tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS usuarios(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "updaId INTEGER, updaLogin TEXT,usrPasword TEXT,empId INTEGER,traId INTEGER,"
                + "gusuId INTEGER,activoGPS INTEGER,lat REAL,lon REAL,"
                + "seguimiento INTEGER,licencia INTEGER, licpec INTEGER, estId INTEGER, licind INTEGER)");

        // Se crea el usuario por defecto -->updaId = 0
        db.execSQL("INSERT INTO Usuarios (_id, updaId, updaLogin, usrPasword, empId, traId, gusuId, activoGPS, "
                +"seguimiento,estId)VALUES (0, 0, 'siam', '$2a$10$DtN5l3xWVc4ACqgNz9SJ6eVayjpdbdgKAlCMtzVdKQ9.PegDknNmu', 1, 0, 0, 0, 0,1)");

        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid. A row
        // inserted without _id gets one more than the current largest, and the id of a deleted top
        // row can be handed out again. gusuId shares its name with columns in usuarios and
        // usuLogeado. No table in this schema declares FOREIGN KEY, UNIQUE, CHECK or triggers, so
        // any such match is kept only by the code that writes rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS permisos(_id INTEGER PRIMARY KEY,gusuId INTEGER,modId INTEGER,"
                + "lectura INTEGER,escritura INTEGER,actualizar INTEGER,eliminar INTEGER)");

        // valor is TEXT for every idVariableConfig. A number written here is converted by affinity
        // and reads back as a string, so 12 comes back as '12', and readers must convert it
        // themselves. An INSERT OR REPLACE carrying an existing _id overwrites that row in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS configCosecha(_id INTEGER PRIMARY KEY, empId INTEGER, "
                +" idVariableConfig INTEGER, "
                +" valor TEXT)");

        // fechaUpdate is NOT NULL with a current_timestamp default. An insert that omits it gets
        // the current UTC time as text in YYYY-MM-DD HH:MM:SS form, not device-local time. An
        // insert that passes an explicit null for it fails with a constraint error. Later tables
        // with the same declaration follow this rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS UnidadMedida(_id INTEGER PRIMARY KEY,uniCodigo TEXT,"
                + "uniNombre TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, uniSigla TEXT)");

        // Carries both _id, the local row key, and idTabla, a pairing repeated in many later
        // tables. idTabla has no index or uniqueness here, so two local rows may hold the same
        // value. sync and erroSync, also repeated widely, have no defaults, so a row inserted
        // without them holds null in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS SiembraPrograma(_id INTEGER PRIMARY KEY, idTabla INTEGER, "
                + "simNombre TEXT, estId INTEGER, empId INTEGER, sync INTEGER, erroSync TEXT)");

        // Plain rowid key with no timestamp or sync columns. Trabajadores, Vehiculos and the
        // labor-report tables carry an ecoId column, but no constraint checks those values against
        // this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS EmpresaContratista(_id INTEGER PRIMARY KEY,"
                + "empId INTEGER,tvinId INTEGER,ecoCodigo TEXT,ecoNombre TEXT)");

        // Column names must be written exactly as declared, censarCatidad included. SQLite matches
        // names without regard to case but not by spelling, and an unknown name fails when the
        // statement is prepared. color is TEXT and stores whatever form the writer uses.
        db.execSQL("CREATE TABLE IF NOT EXISTS Enfermedades(_id INTEGER PRIMARY KEY,"
                + "enfCodigo TEXT,enfNombre TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT "
                + "current_timestamp, estId INTEGER, tipocultivo INTEGER, prioridad INTEGER, "
                + "censarCatidad INTEGER, color TEXT)");

        // prioridad is INTEGER here and in Enfermedades. Text such as '10' is converted to 10 on
        // insert, so ORDER BY prioridad sorts 2 before 10 rather than comparing strings. enfId is
        // a plain integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS EstadoEnfermedad(_id INTEGER PRIMARY KEY,"
                + "enfId INTEGER,eenNombre TEXT,eenSigla TEXT,"
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, "
                + "prioridad INTEGER)");


        // productos is a single TEXT column whose content format the schema doesn't define. Unlike
        // UnidadMedida, fechaCreate and fechaUpdate here accept null: the default fills them only
        // when the insert leaves the column out.
        db.execSQL("CREATE TABLE IF NOT EXISTS TipoControlesSanitario(_id INTEGER PRIMARY KEY,nombre TEXT,erradicacion INTEGER,productos TEXT,"
                +"estId INTEGER, empId INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                +" usuCreate INTEGER, usuUpdate INTEGER)");

        // Places each row at lotId, linea and palma, and carries idEnfermedad, idEstadoEnfermedad
        // and idTipoControl as bare integers. fecha defaults to the insert time when omitted, so a
        // row saved without an explicit fecha records the moment of saving.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_controlessanitario(_id INTEGER PRIMARY KEY," +
                "idTabla INTEGER, fecha TIMESTAMP NULL DEFAULT current_timestamp, idEnfermedad INTEGER," +
                "idEstadoEnfermedad INTEGER,traId INTEGER,observaciones TEXT," +
                "idTipoControl INTEGER,ctrolEstId INTEGER,lotId INTEGER,linea INTEGER,palma INTEGER,"
                +"a11010601 INTEGER,estId INTEGER, empId INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " usuCreate INTEGER, usuUpdate INTEGER,sync INTEGER,erroSync TEXT)");


        // dosis is REAL, so fractional values such as 0.75 are kept. idControl has no index, so
        // finding all rows for one idControl scans the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_productoscontroles(_id INTEGER PRIMARY KEY," +
                "idTabla INTEGER, idProducto INTEGER, dosis REAL," +
                "idControl INTEGER,estId INTEGER, empId INTEGER,"+
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                +"fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " usuCreate INTEGER, usuUpdate INTEGER,sync INTEGER,erroSync TEXT)");

        // Same shape as Enfermedades without the code, count and colour columns. The fechaUpdate
        // NOT NULL default rule from UnidadMedida applies.
        db.execSQL("CREATE TABLE IF NOT EXISTS Plaga(_id INTEGER PRIMARY KEY,"
                + "plaNombre TEXT,plaSigla TEXT,"
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, "
                + "tipocultivo INTEGER, prioridad INTEGER)");

        // The column is eplSiglas, with a final s, while Plaga uses plaSigla. Queries must use
        // each name exactly as declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS EstadoPlaga(_id INTEGER PRIMARY KEY,"
                + "plaId INTEGER,eplNombre TEXT,eplSiglas TEXT,"
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, "
                + "prioridad INTEGER)");

        // The widest master table. idTabla gets its own index at the end of onCreate. matId, simId
        // and zonId are TEXT while ZonaPlantacion and Material hold INTEGER ids. A comparison such
        // as zonId = ZonaPlantacion._id applies numeric affinity to the text side and matches '7'
        // to 7, but comparing zonId with the literal '07' won't match a stored '7'. cicloInicio
        // and cicloFin have no default and stay null unless written.
        db.execSQL("CREATE TABLE IF NOT EXISTS Lotes(_id INTEGER PRIMARY KEY, idTabla INTEGER, "
                + "lotCodigo TEXT, lotNombre TEXT, lotHectarea REAL, lotNumeroPalmas INTEGER, "
                + "lotPalmasRondaHidrica INTEGER, lotHectareasRondaHidrica REAL, "
                + "densidad REAL, lotGrupo INTEGER, lotSiembraAdulta INTEGER, "
                + "lotPPr REAL, lotPalmasIniciales INTEGER, pesoSecoFoliar INTEGER, "
                + "codCatastral TEXT, escritura TEXT, lotDrenajes REAL, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "cicloInicio TIMESTAMP, cicloFin TIMESTAMP, estId INTEGER, matId TEXT, "
                + "empId INTEGER, simId TEXT, zonId TEXT, estProduccion INTEGER, "
                + "cecoId INTEGER, tipocultivo TEXT, lotHectareaTotal REAL, "
                + "usuUpdate INTEGER, tipopropiedad TEXT, coordenadas TEXT, plantacion TEXT, "
                +"sync INTEGER, erroSync TEXT, finalizo INTEGER)");

        // AUTOINCREMENT key plus lotId. fechaCreate and fechaUpdate follow the NOT NULL default
        // rule noted at UnidadMedida. pluvCodig0, ending in the digit zero, has to be written
        // exactly so in queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS DatosLinea("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " linea INTEGER,  palmas INTEGER, "
                + " ha REAL, "
                + " descripcion TEXT, "
                + " lotId INTEGER, "
                + " fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " pluvCodig0 TEXT, pluvDescripcion TEXT, usuUpdate INTEGER, "
                + " sync INTEGER, erroSync TEXT, usuCreate INTEGER"
                + ")");

        // No AUTOINCREMENT, so ids of removed top rows can recur. cedula and traCodigo are TEXT,
        // which keeps leading zeros: '0012' stays '0012', whereas an INTEGER column would store
        // 12.
        db.execSQL("CREATE TABLE IF NOT EXISTS Trabajadores("
                + "_id INTEGER PRIMARY KEY, "
                + "cedula TEXT,ecoId INTEGER, "
                + "traNombre TEXT, "
                + "traCodigo TEXT, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "estId INTEGER, "
                + "carId INTEGER, "
                + "gruliId INTEGER, usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER, erroSync TEXT)");

        // lat and lon are TEXT, so ordering and range filters compare strings and '10.5' sorts
        // before '9.1'. Numeric use needs CAST(lat AS REAL).
        db.execSQL("CREATE TABLE IF NOT EXISTS TrampaRhynchop(_id INTEGER PRIMARY KEY,"
                +"codTampa TEXT,lat TEXT,lon TEXT,lotId INTEGER)");

        // The four visibleBascula and activo columns are also added by onUpgrade. A database first
        // built by this onCreate already has them, so those later ALTER statements fail with a
        // duplicate column error and are caught. proFactorConversion is INTEGER, yet a factor like
        // 1.5 is kept as REAL 1.5, because SQLite converts to integer only when nothing is lost.
        db.execSQL("CREATE TABLE IF NOT EXISTS ProductoQuimico(_id INTEGER PRIMARY KEY,"
                + "proCodigo TEXT,proNombre TEXT,uniId INTEGER,uniIdd INTEGER,proFactorConversion INTEGER,"
                + "visibleBasculaEntrada INTEGER,visibleBasculaSalida INTEGER,activoMateriaPrima INTEGER,"
                + "activoProductoTerminado INTEGER,"
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "estId INTEGER, proFertilizacionSanidad TEXT)");

        // uniId and uniIdp are both integers. catId shares its value space with
        // categoriaLabores._id by convention only. labNombre comes after estId in column order,
        // which matters only to INSERTs that omit a column list.
        db.execSQL("CREATE TABLE IF NOT EXISTS Labores(_id INTEGER PRIMARY KEY,uniId INTEGER, uniIdp INTEGER, "
                + "tcoId INTEGER, "
                + "catId INTEGER, "
                + "riesgo INTEGER, "
                + "labCodigo TEXT, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "estId INTEGER, labNombre TEXT,empId INTEGER) ");

        // Seven indexes are built on this table at the end of onCreate, so a filter on any one of
        // idTabla, lotId, labId, supId, estId, fechaInicial or fechaFinal avoids a full scan. Each
        // index also adds work to every insert. All four date columns are NOT NULL with a
        // current-time default, so an order inserted without dates gets the insert moment in each
        // of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS OrdenAgronomia(_id INTEGER PRIMARY KEY, "
                + "idTabla INTEGER, "
                + "lotId INTEGER, "
                + "labId INTEGER, "
                + "estId INTEGER, "
                + "oreaprobada INTEGER, "
                + "oreCerrada INTEGER, "
                + "supId INTEGER, "
                + "fecha TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "fechaInicial TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "fechaFinal TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "empId INTEGER, sync INTEGER, tplId INTEGER, oreCantidadProgramada REAL, "
                + "observacion TEXT,oreCantidadAcumulada REAL)");


        // ***************************************************
        // Modulo de sanidad
        // ***************************************************
        //Nombre: NomFoto
        //Descripción: Nombre de la foto el censo
        db.execSQL("CREATE TABLE IF NOT EXISTS CensoEnfermedad(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "cenId INTEGER,consecutivo INTEGER,cenFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + "lotId INTEGER,linea INTEGER,palma INTEGER,traId INTEGER,enfId INTEGER,eenId INTEGER,"
                + "cantidad INTEGER, cenObservacion TEXT,califId INTEGER,motCalId INTEGER, "
                + "a11010601 TEXT,nomFoto TEXT,sync INTEGER,erroSync TEXT "
                + ",fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,eliminado INTEGER "
                + ",actualizado INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  usuCreate INTEGER, usuUpdate INTEGER, "
                + " x TEXT, y TEXT)");


        //Nombre: NomFoto
        //Descripción: Nombre de la foto el censo
        db.execSQL("CREATE TABLE IF NOT EXISTS CensoPlagas(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "cplaId INTEGER,cplaConsecutivo INTEGER,cplaFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + "lotId INTEGER,linea INTEGER,palma INTEGER,traId INTEGER,plaId INTEGER,eplId INTEGER,"
                + "cplaCantidad FLOAT,hoja INTEGER,cplaObservacion TEXT,a11010601 TEXT,nomFoto TEXT,"
                + "sync INTEGER,erroSync TEXT  ,eliminado INTEGER "
                + ",fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,actualizado INTEGER, fechaCreate "
                + "TIMESTAMP NULL DEFAULT current_timestamp,  usuCreate INTEGER, usuUpdate INTEGER,  instar INTEGER, parasitada INTEGER, muerta INTEGER"
                + ", estacion INTEGER, ubicacion TEXT, x TEXT, y TEXT)");


        //Nombre: NomFoto
        //Descripción: Nombre de la foto el censo
        db.execSQL("CREATE TABLE IF NOT EXISTS CensoRhynchophorus(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "crhyId INTEGER,crhyConsecutivo INTEGER,crhyFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + "traId INTEGER,idTrampaRhyncho INTEGER,crhyNumeroMachos INTEGER,crhyNumeroHembras INTEGER,"
                + "crhyMttoCebo TEXT ,crhyMttoTrampa TEXT,crhyCambioFeromona TEXT,nomFoto TEXT,ronda INTEGER, observacion TEXT,actualizado INTEGER)");

        // Nombre: cpolFloresPolinizadas
        // Descripción: Cantidad de flores polinizadas
        db.execSQL("CREATE TABLE IF NOT EXISTS Polinizacion(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "cpolId INTEGER,lotId INTEGER,cpolLinea INTEGER,cpolPalma INTEGER,cpolFloresPolinizadas INTEGER,"
                + "cpolFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,traId INTEGER, a11010601 TEXT,actualizado INTEGER)");

        // Nombre: pdmtCantidad
        // Descripción: Cantidad de las labores reportadas temporalmente
        db.execSQL("CREATE TABLE IF NOT EXISTS LaboresReportadasTemporal(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "pdmtId INTEGER, oreId INTEGER, ecoId INTEGER, pdmtFecha TIMESTAMP, traId INTEGER, labId INTEGER, lotId INTEGER, "
                + "lineaInicial INTEGER, lineaFinal INTEGER, pdmtCantidad REAL, pdmtJornales REAL, "
                + "uniProduc REAL,  supId INTEGER,"
                + " racimos REAL, orden_cosecha_id INTEGER, costocontratista REAL, costotrabajador REAL, herramienta REAL,"
                + " sync INTEGER, erroSync TEXT , actualizado INTEGER , estId INTEGER,  aprobado INTEGER , obs TEXT,"
                + " canHorasImpro REAL,  novedad INTEGER,  usuCreate INTEGER,  usuUpdate INTEGER,  comentarios TEXT,"
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,  fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp,  eliminado INTEGER)");

        // Productos que se aplican a una orden de labor
        db.execSQL("CREATE TABLE IF NOT EXISTS ProdutoQuimicoAplicado(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "paplId INTEGER,proId INTEGER,oreId INTEGER,paplCantidad REAL,"
                + "paplFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,supId INTEGER,actualizado INTEGER)");

        // Usuario que se identifica con usuario y contraseña
        db.execSQL("CREATE TABLE IF NOT EXISTS usuLogeado(_id INTEGER PRIMARY KEY ,"
                + "updaId INTEGER,updaLogin TEXT,usuNombre TEXT,gusuId INTEGER,empId INTEGER,traId INTEGER)");

        // Plain rowid key. placa is TEXT with no UNIQUE constraint, so the same plate can appear
        // in two rows. id_tipo and tipo store the type as an integer and as text side by side.
        db.execSQL("CREATE TABLE IF NOT EXISTS Vehiculos(_id INTEGER PRIMARY KEY,placa TEXT, "
                + "id_tipo INTEGER, tipo TEXT, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "estId INTEGER, ecoId INTEGER)");

        // fecha, fecha_creacion, fecha_update and fecha_bascula have no default, unlike most
        // tables here, so they are null unless the writer sets them. peso and ppr_viaje are REAL
        // and keep fractions. idTabla and registro are plain integers without indexes.
        db.execSQL("CREATE TABLE IF NOT EXISTS TiqueteCosecha(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,registro INTEGER,fecha TIMESTAMP,racimos INTEGER,"
                + "ppr_viaje REAL,clienteId INTEGER,fecha_creacion TIMESTAMP,fecha_update TIMESTAMP,"
                +"tiquete_bascula INTEGER, fecha_bascula TIMESTAMP,peso"
                +" REAL,supId_creacion INTEGER,supId_procesado INTEGER," +
                "procesado INTEGER,cerrado INTEGER,sync INTEGER,erroSync TEXT "
                + ",eliminado INTEGER,conductorId INTEGER,labPago INTEGER,vehId INTEGER,empId INTEGER,"
                + "id_materia_prima INTEGER,impreso INTEGER)");

        // Uses idTable, ending in e, rather than the idTabla of most tables, so queries must use
        // the exact name. fecha has no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS RegistroTractores(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTable INTEGER, vehId INTEGER,traId INTEGER,"
                + "racimos INTEGER,fecha TIMESTAMP,peso REAL,lotId INTEGER,tiquete INTEGER,"
                + "eliminado INTEGER,sync INTEGER,erroSync TEXT)");

        // Holds both _id, the AUTOINCREMENT key, and a separate unconstrained id column, and the
        // two may differ. dencidad is INTEGER, unlike densidad REAL in Lotes. By affinity, 142.5
        // written here stays REAL because it can't be stored losslessly as an integer, while 143.0
        // becomes 143.
        db.execSQL("CREATE TABLE IF NOT EXISTS Detalle_Tiquete_Fruto("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " id INTEGER,"
                + " idTable INTEGER,"
                + " fecha_corte TIMESTAMP,"
                + " racimos INTEGER,"
                + " ppr_lote REAL,"
                + " ppr_viaje REAL,"
                + " peso_neto REAL,"
                + " lotId INTEGER,"
                + " ciclos INTEGER,"
                + " dencidad INTEGER,"
                + " vehId INTEGER,"
                + " actualizado INTEGER,"
                + " empId INTEGER, "
                + " sync INTEGER, "
                + " erroSync TEXT  ,"
                + " eliminado INTEGER "
                + ",  fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " registro_tiquete INTEGER"
                + ")");

        // total is a plain column. The schema has no generated columns or triggers, so any
        // relation between it and the other counts exists only in the code that writes it. There
        // are no sync columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS CensoProduccion(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "lotId INTEGER,fecha TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + "traId INTEGER,linea INTEGER,palma INTEGER,racimosPintones INTEGER,"
                + "racimosVerdes INTEGER,inflorescencias INTEGER,aborFlor INTEGER,aborRacimos INTEGER,total INTEGER)");

        // --Ciclo cosecha:
        db.execSQL("CREATE TABLE IF NOT EXISTS CicloCosecha(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,lotId INTEGER,"
                + "fecha_inicio TIMESTAMP,"
                + "fecha_fin TIMESTAMP,usuId INTEGER,fechacreate TIMESTAMP,"
                + "fechaupdate TIMESTAMP,fechacreatew TIMESTAMP,eliminado INTEGER)");

        // Ciclo riego
        db.execSQL("CREATE TABLE IF NOT EXISTS CicloRiego(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,lotId INTEGER,"
                + "fecha_inicio"
                +" TIMESTAMP,fecha_fin TIMESTAMP,eliminado INTEGER)");

        // telCliente is INTEGER, so numeric text is converted: '0123' becomes 123 and loses its
        // leading zero. Text with spaces or symbols can't convert and is kept as text. nitCliente
        // is TEXT and keeps its form.
        db.execSQL("CREATE TABLE IF NOT EXISTS Clientes(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "nmCliente TEXT, "
                + "nitCliente TEXT, "
                + "dirCliente TEXT, "
                + "telCliente INTEGER, "
                + "activoRemision INTEGER, "
                + " correo TEXT, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER, "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " estId INTEGER)");

        // Holds only traId and labId pairs with no uniqueness, so the same pair can be stored more
        // than once unless the writer checks first.
        db.execSQL("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +" traId INTEGER,labId INTEGER"
                +")");

        // Must be created before the seed INSERT further down, which writes into it. servidor is
        // TEXT and is stored exactly as given.
        db.execSQL("CREATE TABLE IF NOT EXISTS configuraciones(_id INTEGER PRIMARY KEY, empId INTEGER, "
                +" servidor TEXT)");

        // fecha has no default, so a point saved without it has a null time. lat and lon are TEXT
        // while alt and speed are REAL, so range filters on lat and lon need a CAST.
        db.execSQL("CREATE TABLE IF NOT EXISTS coordenadas(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"traId INTEGER,lotId INTEGER,lat TEXT,lon TEXT,alt REAL,speed REAL,fecha TIMESTAMP,sync INTEGER,erroSync TEXT "
                + ",empId INTEGER)");

        // progId is indexed at the end of onCreate. canTarea and canTotal are REAL and
        // cantTrabajadores is INTEGER. Both date columns follow the NOT NULL default rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS ProgramacionLabores(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +" progId INTEGER,tplId INTEGER,tipo INTEGER,lotId INTEGER,labId INTEGER,supId INTEGER,"
                +" fecha TIMESTAMP NOT NULL DEFAULT current_timestamp,cantTrabajadores INTEGER,"
                +" canTarea REAL,canTotal REAL,observacion TEXT,estId INTEGER,"
                +" fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, motivoRechazo TEXT,"
                +" contratista INTEGER,riesgo INTEGER,sync INTEGER,oreId INTEGER)");

        // Shares most columns with LaboresReportadasTemporal, with these differences: the date,
        // quantity and workday columns use an lre prefix instead of pdmt, idTabla stands where
        // that table has pdmtId, and observacion replaces obs. Any mapping between the two must
        // translate these names. idTabla is indexed at the end of onCreate.
        db.execSQL("CREATE TABLE IF NOT EXISTS LaboresReportadas(_id INTEGER PRIMARY KEY AUTOINCREMENT, idTabla INTEGER, oreId INTEGER, "
                + "ecoId INTEGER, lreFecha TIMESTAMP, traId INTEGER, labId INTEGER, lotId INTEGER, "
                + "lineaInicial INTEGER, lineaFinal INTEGER, lreCantidad REAL, lreJornales REAL, "
                + "uniProduc REAL, supId INTEGER, usuId INTEGER, "
                + "racimos REAL, orden_cosecha_id INTEGER, observacion TEXT, canHorasImpro REAL, "
                + "novedad INTEGER, sync INTEGER,  erroSync TEXT, costocontratista REAL, "
                + "costotrabajador REAL, herramienta REAL,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "eliminado INTEGER)");

        // Seeds one row with _id 1 and empId 0. It runs only in onCreate, so an installed database
        // keeps its stored servidor value across upgrades, and a change to this literal reaches
        // new installs only. It must stay after the CREATE of configuraciones: moved above it, the
        // INSERT fails and rolls back the whole creation.
        db.execSQL("INSERT INTO configuraciones (_id, empId, servidor)VALUES (1, 0, 'https://servidor.example/')");

        // Tablas Modulo de Calidad de la fruta
        db.execSQL("CREATE TABLE IF NOT EXISTS CriteriosEvaluacionCosecha(_id INTEGER PRIMARY KEY,"
                + "critNombre TEXT, critSigla TEXT, labCosecha INTEGER, critPosicion INTEGER, "
                + "estId INTEGER, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, nivelCritico REAL)");

        db.execSQL("CREATE TABLE IF NOT EXISTS categoriaLabores(_id INTEGER PRIMARY KEY,"
                + "nombre TEXT, codigo TEXT, estId INTEGER, empId INTEGER) ");

        db.execSQL("CREATE TABLE IF NOT EXISTS EvaluacionCalidadCosecha(_id INTEGER PRIMARY KEY,"
                + "evaId INTEGER, evaFecha TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "evaluador INTEGER, traId INTEGER, critId INTEGER, "
                + "cantidad REAL, lotId INTEGER, u INTEGER, "
                + "linea INTEGER, palma INTEGER, empId INTEGER, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, sync INTEGER, erroSync TEXT ,evaObservacion TEXT ,estId INTEGER)");

        //** Calidad Flexible por evaluación
        db.execSQL("CREATE TABLE IF NOT EXISTS EvaluacionesCalidad(_id INTEGER PRIMARY KEY, "
                + "nombre TEXT,  estId INTEGER,  tiporegistro INTEGER, fechaUpdate TIMESTAMP NOT NULL "
                + "DEFAULT current_timestamp )");

        db.execSQL("CREATE TABLE IF NOT EXISTS CriteriosEvaluacionesCalidad(_id INTEGER PRIMARY KEY,"
                + "critNombre TEXT, critSigla TEXT, evaId INTEGER, numLabor INTEGER, "
                + "critPosicion INTEGER, valormin INTEGER, valormax INTEGER, decimales INTEGER, tipocampo INTEGER, "
                + "obligatorio INTEGER, ocultoformulario INTEGER, formula TEXT, estId INTEGER, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, nivelCritico REAL)");

        db.execSQL("CREATE TABLE IF NOT EXISTS EvaluacionCalidad(_id INTEGER PRIMARY KEY,"
                + "evaId INTEGER, evaFecha TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + "evaluador INTEGER, traId INTEGER, critId INTEGER, "
                + "cantidad INTEGER, lotId INTEGER, linea INTEGER, "
                + "palma INTEGER, linea2 INTEGER, empId INTEGER, "
                + "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, sync INTEGER,erroSync TEXT "
                + ",evaObservacion TEXT ,estId INTEGER)");

        // These CREATE INDEX statements have no IF NOT EXISTS. They run only on a freshly created
        // file, where none of the names exist yet; the same statement run again on an existing
        // database would throw. Each must follow the CREATE TABLE of the table it indexes.
        db.execSQL("CREATE INDEX index_ore_id_ordenes on OrdenAgronomia (idTabla)");
        db.execSQL("CREATE INDEX index_ore_lotId_ordenes on OrdenAgronomia (lotId)");
        db.execSQL("CREATE INDEX index_ore_labId_ordenes on OrdenAgronomia (labId)");
        db.execSQL("CREATE INDEX index_ore_supId_ordenes on OrdenAgronomia (supId)");
        db.execSQL("CREATE INDEX index_ore_estId_ordenes on OrdenAgronomia (estId)");
        // fechaInicial and fechaFinal are indexed separately. A simple query filtering a range on
        // both generally uses one of the two indexes for the lookup and checks the other condition
        // row by row.
        db.execSQL("CREATE INDEX index_ore_fechaInicial_ordenes on OrdenAgronomia (fechaInicial)");
        db.execSQL("CREATE INDEX index_ore_fechaFinal_ordenes on OrdenAgronomia (fechaFinal)");
        db.execSQL("CREATE INDEX index_cenid_id_censoenfer on CensoEnfermedad (_id)");
        db.execSQL("CREATE INDEX index_progId_id_programlab on ProgramacionLabores (progId)");
        db.execSQL("CREATE INDEX index_cplaId_censoPlagas on CensoPlagas (cplaId)");
        // Speeds lookups by pdmtId. The rowid key _id already gives ordered access by _id without
        // an extra index.
        db.execSQL("CREATE INDEX index_pdmtId_LabReporTemporal on LaboresReportadasTemporal (pdmtId)");
        db.execSQL("CREATE INDEX index_idTabla_LabReportadas on LaboresReportadas (idTabla)");
        // Comes after all table definitions, so moving a table's CREATE further down the method
        // would break the index that depends on it.
        db.execSQL("CREATE INDEX index_idTabla_Lotes on Lotes (idTabla)");

        //Tabla de Usuarios Reporte Operario
        db.execSQL("CREATE TABLE IF NOT EXISTS reporteOperario(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " idTable INTEGER,"
                + " fecha TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + " linea INTEGER, "
                + " palma INTEGER, "
                + " cantidad INTEGER, "
                + " tiempoTrabajo INTEGER, "
                + " labId INTEGER, "
                + " lotId INTEGER, "
                + " censoplaga INTEGER, "
                + " censoenfermedad INTEGER, "
                + " a11010601 INTEGER, "
                + " procesada INTEGER, "
                + " aprobada INTEGER, "
                + " ejecutada INTEGER, "
                + " traId INTEGER,"
                + " oreId INTEGER, "
                + " inflorescencias INTEGER, "
                + " f1 INTEGER, "
                + " f2 INTEGER, "
                + " f3 INTEGER, "
                + " estadoFlor TEXT, "
                + " sync INTEGER, "
                + " erroSync TEXT, "
                + " notas TEXT, "
                + " empId INTEGER, "
                + " eliminado INTEGER) "
        );

        //Tabla de Usuarios Solicitud Productos y Materiales
        db.execSQL("CREATE TABLE IF NOT EXISTS SolicitudProductosAlmacen(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " idTable INTEGER,"
                + " fecha TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                + " cantidad REAL, "
                + " dosis REAL, "
                + " aprobada INTEGER, "
                + " traId INTEGER, "
                + " oreId INTEGER, "
                + " proId INTEGER, "
                + " sync INTEGER, "
                + " erroSync TEXT, "
                + " eliminado INTEGER) "
        );

        // ***************************************************
        // Modulo los MAPAS
        // ***************************************************
        db.execSQL("CREATE TABLE IF NOT EXISTS palmasSig(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " a11010601 INTEGER, "
                +" a11010606 INTEGER, "
                +" a11010607 INTEGER, "
                + " idLote INTEGER, "
                + " Geometry POINT)");

        // Nombre: lotesSig
        // Descripción: Lotes de un proyecto en especifico
        db.execSQL("CREATE TABLE IF NOT EXISTS lotesSig(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                +" lotId INTEGER, codigo TEXT,"
                +" Geometry POLYGON)");

        //Nombre: lineasLote
        //Descripción: lineas de un lote especifico
        db.execSQL("CREATE TABLE IF NOT EXISTS lineasLote(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"lotId INTEGER,"
                + " numLinea INTEGER, "
                + " cantPalmas INTEGER)");

        //Nombre: coordenadasPalmas
        //Descripción: Coordenadas de una palma.
        db.execSQL("CREATE TABLE IF NOT EXISTS CoordenadasPalmas(_id INTEGER PRIMARY KEY, "
                + " palId INTEGER, "
                + " lotId INTEGER,"
                + " linea INTEGER, "
                + " palma INTEGER, "
                + " a11010601 TEXT ,"
                + " x TEXT, "
                + " y TEXT, "
                + " h TEXT, "
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " estId INTEGER,"
                + " tipo INTEGER "
                + ")"
        );

        // jsonConfiguracion is TEXT. SQLite stores JSON as an ordinary string and doesn't validate
        // it here, so malformed JSON is accepted and fails only when something parses it.
        db.execSQL("CREATE TABLE IF NOT EXISTS PoligonosLotes("
                + "_id INTEGER PRIMARY KEY, "
                + " nombreCapa TEXT, "
                + " jsonConfiguracion TEXT, "
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " empId INTEGER "
                + ")");

        // All limits are INTEGER: 2.5 is still kept as REAL 2.5 by affinity rules, while 3.0 is
        // stored as 3. No CHECK constraint relates the minimum, recommended and maximum columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS ConfiguracionDrones("
                + "_id INTEGER PRIMARY KEY, "
                + " tiempoBateria INTEGER, "
                + " alturaRecomendada INTEGER, "
                + " alturaMinima INTEGER, "
                + " alturaMaxima INTEGER, "
                + " velocidadRecomendada INTEGER, "
                + " velocidadMinima INTEGER, "
                + " velocidadMaxima INTEGER "
                + ")");

        //Nombre: MisionesDrones
        //Descripcion: Configuración de misiones realizadas con el drones
        db.execSQL("CREATE TABLE IF NOT EXISTS MisionesDrones("
                + "_id INTEGER PRIMARY KEY, "
                + " idTabla INTEGER, "
                + " fechaVuelo TIMESTAMP NULL DEFAULT current_timestamp, "
                + " censoTipo INTEGER, "
                + " censoNumero INTEGER, "
                + " estMision INTEGER, "
                + " descripcion TEXT , "
                + " comentarios TEXT , "
                + " jsonMision TEXT , "
                + " serialDrone TEXT, "
                + " usuUpdate INTEGER, "
                + " usuCreate INTEGER, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " estId INTEGER, "
                + " empId INTEGER, "
                + " oreId INTEGER, "
                + " sync INTEGER, erroSync TEXT "
                + ") ");


        //Nombre: MisionesDronesDetalle
        //Descripcion: ubicaciones de las palmas que sobrevolo el drone con los detalles de la imagen
        db.execSQL("CREATE TABLE IF NOT EXISTS MisionesDronesDetalle("
                + "_id INTEGER PRIMARY KEY, "
                + " idTabla INTEGER, "
                + " codigoPalma TEXT, "
                + " x TEXT, "
                + " y TEXT, "
                + " alturaVuelo REAL, "
                + " parametros TEXT, "
                + " estadoEjecucion INTEGER, "
                + " nombreArchivo TEXT, "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " idMision INTEGER, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER, "
                + " estId INTEGER, "
                + " empId INTEGER, "
                + " sync INTEGER , erroSync TEXT "
                + ") ");

        //Nombre: layerMapa
        //Descripcion: Capas de informaciones que se proyectan en el mapa.
        db.execSQL("CREATE TABLE IF NOT EXISTS layerMapa("
                + "_id INTEGER PRIMARY KEY, "
                + " nombreCapa TEXT, "
                + " geoJson TEXT, "
                + " empId INTEGER "
                + ")");


        // ***************************************************
        // Modulo de actividades
        // ***************************************************

        //Nombre: actividades
        //Descripcion: almacena las actividades
        db.execSQL("CREATE TABLE IF NOT EXISTS actividades("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " nombre TEXT, "
                + " empId INTEGER, "
                + " estId INTEGER, "
                + " usuIdCreate INTEGER , "
                + " usuIdUpdate INTEGER , "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " laborId INTEGER, "
                + " uniId INTEGER, "
                + " disponibilidad INTEGER "
                + ") ");

        //Nombre: reporteActividadEnc
        //Descripcion: almacena reporteOperario de actividades (encabezado)
        db.execSQL("CREATE TABLE IF NOT EXISTS reporteActividadEnc("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER , "
                + " traId INTEGER , "
                + " empId INTEGER, "
                + " usuIdCreate INTEGER , "
                + " usuIdUpdate INTEGER , "
                + " labId INTEGER , "
                + " fecha TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " vehId INTEGER, "
                + " hormetroInicial FLOAT, "
                + " hormetroFinal FLOAT, "
                + " insumoInicial FLOAT, "
                + " insumoFinal FLOAT, "
                + " sync INTEGER , "
                + " estId INTEGER , "
                + " erroSync TEXT "
                + ") ");

        //Nombre: reporteActividadDetalle
        //Descripcion: almacena el detalle del reporteOperario de actividades
        db.execSQL("CREATE TABLE IF NOT EXISTS reporteActividadDetalle("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER , "
                + " idEncabezado INTEGER , "
                + " idActividad INTEGER , "
                + " horaIni TIMESTAMP NULL DEFAULT current_timestamp, "
                + " horaFin TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " lotId INTEGER , "
                + " cantidad FLOAT , "
                + " ecoId INTEGER , "
                + " vehId INTEGER, "
                + " oreId INTEGER , "
                + " tiqueteBascula TEXT , "
                + " x TEXT , "
                + " y TEXT , "
                + " observaciones TEXT, "
                + " usuCreate INTEGER , "
                + " usuUpdate INTEGER , "
                + " sync INTEGER , "
                + " estId INTEGER , "
                + " erroSync TEXT "
                + ") ");


        // ***************************************************
        // Modulo pluviometros
        // ***************************************************

        //Nombre: datosLinea
        //Descripcion: Almacena los datos de las lineas de los pluviometros finales
        db.execSQL("CREATE TABLE IF NOT EXISTS datosLinea("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " pluvCodig0 TEXT , "
                + " pluvDescripcion TEXT , "
                + " ha INTEGER, "
                + " descripcion TEXT, "
                + " lotId INTEGER , "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp , "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuUpdate INTEGER, "
                + " sync INTEGER , "
                + " erroSync TEXT , "
                + " usuCreate INTEGER "
                + ") ");

        //Nombre: pluviometros
        //Descripcion: Almacena las tablas de pluviometros.
        db.execSQL("CREATE TABLE IF NOT EXISTS pluviometros("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " pluvCodigo TEXT, "
                + " pluvDescripcion TEXT, "
                + " latitud FLOAT, "
                + " logitud FLOAT, "
                + " empId INTEGER , "
                + " estId INTEGER,"
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " planid INTEGER"
                + ")");

        //Nombre: lecturasPluviometros
        //Descripcion: Lecturas de los pluviometros
        db.execSQL("CREATE TABLE IF NOT EXISTS lecturasPluviometros("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER , "
                + " lectura FLOAT , "
                + " fecha TIMESTAMP NULL DEFAULT current_timestamp  , "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp  , "
                + " empId INTEGER , "
                + " estId INTEGER, "
                + " pluvid INTEGER, "
                + " sync INTEGER , "
                + " erroSync TEXT , "
                + " usuId INTEGER"
                + ")");

        //Nombre: tipoNovedades
        //Descripcion: Tipos de ausentismos que puede tener el trabajador
        db.execSQL("CREATE TABLE IF NOT EXISTS tipoNovedades("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " usu_create INTEGER , "
                + " novCodigo TEXT , "
                + " novNombre TEXT , "
                + " novDescripcion TEXT, "
                + " codigoNomina TEXT , "
                + " afecDominical INTEGER , "
                + " fecha_create TIMESTAMP NULL DEFAULT current_timestamp  , "
                + " empId INTEGER , "
                + " estId INTEGER, "
                + " afectaCalificionTrabajador INTEGER"
                + ")");

        //Nombre: novedadTrabajador
        //Descripcion: Ausentismos que se tiene el trabajador y son por distintos tiempos
        db.execSQL("CREATE TABLE IF NOT EXISTS novedadTrabajador("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER , "
                + " fechaIni TIMESTAMP NULL, "
                + " fechaFin TIMESTAMP NULL, "
                + " estId INTEGER, "
                + " novId INTEGER , "
                + " traId INTEGER , "
                + " laborId INTEGER , "
                + " loteId INTEGER , "
                + " horas REAL , "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp , "
                + " sync INTEGER , "
                + " erroSync TEXT , "
                + " usuCreate INTEGER"
                + ")");


        // Nombre: tm_tipopuntosinteres
        // Descripción: Categoria del punto de interes
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_tipopuntosinteres("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " nombre TEXT , "
                + " descripcion TEXT , "
                + " empId INTEGER , "
                + " usuCreate INTEGER , "
                + " usuUpdate INTEGER , "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp , "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp , "
                + " estId INTEGER"
                + ")");

        // Nombre: tm_subtipopuntosinteres
        // Descripción: Subcategoria del punto de interes
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_subtipopuntosinteres("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"nombre TEXT, "
                +"descripcion TEXT,"
                + " tipocoordenada TEXT,"
                + " idTipoPuntoInteres INTEGER,"
                + " logo TEXT,"
                + " color TEXT,"
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " estId INTEGER,"
                + " empId INTEGER)");
        // Nombre: tm_campossubtipointeres
        // Descripción: campos de las subcategoria del punto de interes
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_campossubtipointeres("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " nombre TEXT,"
                + " tipo TEXT ,"
                + " valor TEXT,"
                + " idSubtipo INTEGER, "
                + " obligatorio INTEGER,"
                + " empId INTEGER,"
                + " usuCreate INTEGER,"
                + " usuUpdate INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " estId INTEGER)");

        //Nombre: tt_puntosinteres
        //Descripcion: Puntos de interes del trabajador
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_puntosinteres("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " idTabla INTEGER,"
                + " fecha TIMESTAMP NULL DEFAULT current_timestamp,"
                + " comentario TEXT,"
                + " lat TEXT,"
                + " lon TEXT,"
                + " coordenada TEXT,"
                + " idSubtipo INTEGER,"
                + " foto TEXT,"
                + " sonido TEXT,"
                + " empId INTEGER,"
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " sync INTEGER, "
                + " erroSync TEXT, "
                + " estId INTEGER, "
                + " finalizo INTEGER)");

        //Nombre: tt_puntosinteresdet
        //Descripcion: Puntos de interes del trabajador - Detalle
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_puntosinteresdet (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " idTabla INTEGER,"
                + " valor TEXT,"
                + " idPuntoInteres INTEGER,"
                + " empId INTEGER,"
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " estId INTEGER,"
                + " sync INTEGER, erroSync TEXT, "
                + " idCamposubtipointeres INTEGER"
                + ") ");

        //Nombre: registroHidratacion
        //Descripcion: Registro de hidratación del trabajador - Detalle
        db.execSQL("CREATE TABLE IF NOT EXISTS registroHidratacion(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " idTabla INTEGER,"
                + " latAviso TEXT,"
                + " lonAviso TEXT,"
                + " latRegistro TEXT,"
                + " lonRegistro TEXT,"
                + " empId INTEGER,"
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + " sync INTEGER, erroSync TEXT, "
                + " estId INTEGER "
                + ") ");

        //Nombre: tmg_grupo_ganado
        //Descripcion: Tabla que almacena la información de los grupos de ganado que se tiene en una plantacion
        db.execSQL("CREATE TABLE IF NOT EXISTS tmg_grupo_ganado ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " nombre TEXT, "
                + " codigo TEXT, "
                + " descripcion TEXT,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER"
                + ")");

        //Nombre: tmg_destino_produccion - Tipo produccion
        //Descripcion: Tabla donde se almacenan las distintas opciones para el desarrollo de la producción animal
        db.execSQL("CREATE TABLE IF NOT EXISTS tmg_destino_produccion ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " nombre TEXT, "
                + " codigo TEXT, "
                + " descripcion TEXT,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER"
                + ")");

        //Nombre: tmg_razas
        //Descripcion: Tabla con las razas que puede poseer el ganado
        db.execSQL("CREATE TABLE IF NOT EXISTS tmg_razas ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " nombre TEXT, "
                + " codigo TEXT, "
                + " descripcion TEXT,"
                + " idGrupoGanado INTEGER, "
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER"
                + ")");

        //Nombre: tmg_animales
        //Descripcion: Tabla que almacena los datos de los animales que se encuentran en una plantación
        db.execSQL("CREATE TABLE IF NOT EXISTS tmg_animales ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " nombre TEXT, "
                + " serial TEXT,"
                + " marca TEXT, "
                + " sexo TEXT, "
                + " fechaNacimiento TIMESTAMP NULL DEFAULT current_timestamp, "
                + " peso REAL, "
                + " descripcion TEXT, "
                + " fechaMuerte TIMESTAMP NULL DEFAULT current_timestamp, "
                + " descripcionMuerte TEXT,"
                + " foto TEXT, "
                + " idMadre INTEGER, "
                + " idPadre INTEGER, "
                + " lotId INTEGER, "
                + " idPlantacion INTEGER, "
                + " idCategoriasAnimales INTEGER, "
                + " idDestinoProduccion INTEGER, "
                + " idRazas INTEGER, "
                + " estId INTEGER, "
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER, "
                + " sync INTEGER,"
                + " erroSync TEXT,"
                + " fechaActual TIMESTAMP NULL DEFAULT current_timestamp,"
                + " pesoInicial REAL"
                + ")");

        //Nombre: tmg_categorias_animales
        //Descripcion: Tabla que almacena las categorias de los animales que se tengan
        db.execSQL("CREATE TABLE IF NOT EXISTS tmg_categorias_animales ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " nombre TEXT, "
                + " codigo TEXT, "
                + " descripcion TEXT,"
                + " valorKg REAL," // precio x kg
                + " pesoMinimo REAL," // peso minimo para pertenecer a esta categoria
                + " pesoMaximo REAL,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER"
                + ")");

        //Nombre: ttg_guias
        //Descripcion: Tabla que funciona como enzabezado para cada una de las guias
        db.execSQL("CREATE TABLE IF NOT EXISTS ttg_guias ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " foto TEXT,"
                + " compra INTEGER," // en caso de que sea True es una compra de lo contrario no lo es
                + " fecha TIMESTAMP NULL DEFAULT current_timestamp, "
                + " consecutivo TEXT,"
                + " idOrigen INTEGER,"
                + " idDestino INTEGER,"
                + " noRemision TEXT,"
                + " condicionSanitaria TEXT,"
                + " trabId INTEGER,"
                + " idPlantacion INTEGER,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " idProveedor INTEGER,"
                + " idCiudad INTEGER,"
                + " idCliente INTEGER,"
                + " idVehiculo INTEGER,"
                + " idConductor INTEGER,"
                + " sync INTEGER,"
                + " erroSync TEXT, "
                + " vereda TEXT"
                + ")");

        //Nombre: ttg_guiasdet
        //Descripcion: Tabla que almacena el detalle de cada una de las guías
        db.execSQL("CREATE TABLE IF NOT EXISTS ttg_guiasdet ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " idAnimal INTEGER,"
                + " idGuia INTEGER,"
                + " idPlantacion INTEGER,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " sync INTEGER,"
                + " erroSync TEXT"
                + ")");

        //Nombre: ttg_cambio_categoria
        //Descripcion: Tabla con el historico de cambios de categoría por cada animal
        db.execSQL("CREATE TABLE IF NOT EXISTS ttg_cambio_categoria ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " idAnimal INTEGER,"
                + " idCategoriasAnimales INTEGER,"
                + " fecha TIMESTAMP,"
                + " idPlantacion INTEGER,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " sync INTEGER,"
                + " erroSync TEXT"
                + ")");

        //Nombre: ttg_produccion_leche
        //Descripcion: Tabla con la producción de leche por cada animal
        db.execSQL("CREATE TABLE IF NOT EXISTS ttg_produccion_leche ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " idAnimal INTEGER,"
                + " produccionLeche INTEGER,"
                + " fecha TIMESTAMP,"
                + " trabId INTEGER,"
                + " idPlantacion INTEGER,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " sync INTEGER,"
                + " erroSync TEXT"
                + ")");

        //Nombre: ttg_insumos_animal
        //Descripcion: Tabla los insumos que se le suministran a los animales
        db.execSQL("CREATE TABLE IF NOT EXISTS ttg_insumos_animal ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " idAnimal INTEGER,"
                + " idProductos INTEGER,"
                + " descripcion TEXT,"
                + " fecha TIMESTAMP,"
                + " trabId INTEGER,"
                + " idPlantacion INTEGER,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " sync INTEGER,"
                + " erroSync TEXT"
                + ")");

        //Nombre: ttg_peso_historico_ganado
        //Descripcion: Tabla con el historico de pesos de cada uno de los animales
        db.execSQL("CREATE TABLE IF NOT EXISTS ttg_peso_historico_ganado ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER,"
                + " idAnimal INTEGER,"
                + " peso REAL,"
                + " fecha TIMESTAMP,"
                + " trabId INTEGER,"
                + " idPlantacion INTEGER,"
                + " estId INTEGER, "
                + " empId INTEGER,"
                + " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER,"
                + " sync INTEGER,"
                + " erroSync TEXT"
                + ")");

        // lat, lon, h and coordenadas are TEXT. finalizo, also in Lotes and Proveedor, is an
        // INTEGER with no default, so a row can hold null as well as a number there, and readers
        // must handle both.
        db.execSQL("CREATE TABLE IF NOT EXISTS Plantacion("
                + "_id INTEGER PRIMARY KEY, "
                + " idTabla INTEGER, "
                + " nombre TEXT, "
                + " dir TEXT, "
                + " lat TEXT, "
                + " lon TEXT, "
                + " coordenadas TEXT, "
                + " h TEXT, "
                + " nmFotoAerea TEXT, "
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " empId INTEGER, "
                + " usuId INTEGER, "
                + " tipo INTEGER, "
                + " publica INTEGER, "
                + " sync INTEGER, "
                + " erroSync TEXT, "
                + " finalizo INTEGER"
                + ")");

        //Nombre: Material
        //Descripcion: Administrador de materiales - maquinaria
        db.execSQL("CREATE TABLE IF NOT EXISTS Material("
                + "_id INTEGER PRIMARY KEY, "
                + " idTabla INTEGER, "
                + " matCodigo TEXT, "
                + " matNombre TEXT, "
                + " estId INTEGER, "
                + " empId INTEGER, "
                + " sync INTEGER, "
                + " erroSync TEXT "
                + ")");

        //Nombre: ZonaPlantacion
        //Descripcion: zonas de la plantación
        db.execSQL("CREATE TABLE IF NOT EXISTS ZonaPlantacion("
                + "_id INTEGER PRIMARY KEY, "
                + " idTabla INTEGER, "
                + " zonCodigo TEXT, "
                + " zonNombre TEXT, "
                + " certificacion TEXT, "
                + " estId INTEGER, "
                + " empId INTEGER, "
                + " planId INTEGER,"
                + " sync INTEGER, "
                + " erroSync TEXT "
                + ")");

        //Nombre: Proveedor
        //Descripcion: proveedores
        db.execSQL("CREATE TABLE IF NOT EXISTS Proveedor("
                + "_id INTEGER PRIMARY KEY, "
                + " idTabla INTEGER, "
                + " proNombre TEXT, "
                + " proNit TEXT, "
                + " proRepresentante TEXT, "
                + " proCelular TEXT, "
                + " correo TEXT, "
                + " municipio INTEGER, "
                + " estId INTEGER, "
                + " empId INTEGER, "
                + " coordenadas TEXT, "
                + " sync INTEGER, "
                + " erroSync TEXT, "
                + " finalizo INTEGER"
                + ")");

        // _id is either supplied by the writer or assigned as the rowid. x and y are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS Pais("
                + "_id INTEGER PRIMARY KEY,"
                + " nombre TEXT,"
                + " x TEXT,"
                + " y TEXT"
                + ")");

        // Stores nombrePais alongside idPais. A rename in Pais isn't reflected here unless the
        // writer also updates these rows, since the schema defines no triggers.
        db.execSQL("CREATE TABLE IF NOT EXISTS Region("
                + "_id INTEGER PRIMARY KEY,"
                + " nombre TEXT,"
                + " idPais INTEGER, nombrePais TEXT"
                + ")");

        // Copies the region and country names next to their ids, so the same rule as Region
        // applies: renames in Region or Pais need matching updates here.
        db.execSQL("CREATE TABLE IF NOT EXISTS Municipio("
                + "_id INTEGER PRIMARY KEY,"
                + " nombre TEXT,"
                + " idReg INTEGER, nombreReg TEXT, idPais INTEGER, nombrePais TEXT"
                + ")");

        // Several column definitions in this literal are separated by tab characters. SQLite
        // treats tabs as whitespace, so they parse like spaces.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_encuesta(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre	TEXT," +
                "descripcion TEXT," +
                "url_video TEXT," +
                "usuCreate	INTEGER," +
                "usuUpdate	INTEGER," +
                "fechaCreate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER)");

        // posicion is INTEGER with no uniqueness, so two categories with the same idEncuesta can
        // share a position. Ordering by posicion alone then leaves their relative order
        // unspecified.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_categoria_encuesta(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre	TEXT," +
                "icono TEXT," +
                "color TEXT," +
                "posicion INTEGER," +
                "idEncuesta INTEGER," +
                "usuCreate	INTEGER," +
                "usuUpdate	INTEGER," +
                "fechaCreate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER)");

        // Links upward through idCategoria, as categories do through idEncuesta. posicion follows
        // the same rule as in tm_categoria_encuesta.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_subcategoria_encuesta(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre	TEXT," +
                "icono TEXT," +
                "posicion INTEGER," +
                "idCategoria INTEGER," +
                "usuCreate	INTEGER," +
                "usuUpdate	INTEGER," +
                "fechaCreate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER)");


        // valor_min and valor_max are INTEGER. tipoCampo, valores_default, columnas and agrupacion
        // are TEXT, with content formats set by writers. idSubcategoria completes a chain from
        // tm_encuesta through categories and subcategories to questions, held only by matching
        // integer values.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_preguntas_encuesta(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pregunta TEXT," +
                "explicacion TEXT," +
                "tipoCampo TEXT," +
                "obligatorio INTEGER," +
                "valores_default TEXT," +
                "columnas TEXT," +
                "nota TEXT," +
                "agrupacion TEXT," +
                "valor_min INTEGER," +
                "valor_max INTEGER," +
                "posicion INTEGER," +
                "idSubcategoria INTEGER," +
                "usuCreate	INTEGER," +
                "usuUpdate	INTEGER," +
                "fechaCreate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP	NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER)");

        // All four start and end columns default to the insert time when omitted, so a row created
        // without them shows start equal to end. registro is a plain INTEGER beside idTabla.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_encuesta_trabajador(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "traId INTEGER," +
                "idEncuesta INTEGER," +
                "fecha_ini_encu TIMESTAMP NULL DEFAULT current_timestamp," +
                "fecha_fin_encu TIMESTAMP NULL DEFAULT current_timestamp," +
                "fecha_ini_real TIMESTAMP NULL DEFAULT current_timestamp," +
                "fecha_fin_real TIMESTAMP NULL DEFAULT current_timestamp," +
                "estado INTEGER, " +
                "comentario TEXT, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER, " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT," +
                "registro INTEGER)");

        // valor is TEXT for every question type, so a number written as 5 reads back as '5'.
        // syncFoto is a second integer beside sync, as in tt_form_dinamico_det, and both are null
        // unless written.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_respuestas_encuesta(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "enc_tra_id INTEGER," +
                "idPregunta INTEGER," +
                "valor TEXT," +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER, " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER," +
                "sync INTEGER," +
                "syncFoto INTEGER," +
                "erroSync TEXT," +
                "registro INTEGER)");

        // fechaPesoEntrada, fechaPesoSalida and fechaSiembra are TEXT with no default, so they
        // stay null until written. pesoTotal is a stored REAL, and no constraint ties it to
        // pesoEntrada and pesoSalida. The trailing semicolon inside the string ends the single
        // statement and is accepted by execSQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS TiqueteBascula (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",idTabla INTEGER" +
                ",bascId INTEGER" +
                ",tipoMovimiento INTEGER" +
                ",consecutivo TEXT" +
                ",remision TEXT" +
                ",idRemisiones INTEGER" +
                ",racimos INTEGER" +
                ",pesoEntrada REAL" +
                ",pesoSalida REAL" +
                ",empOrigen INTEGER" +
                ",empDestino INTEGER" +
                ",conductor INTEGER" +
                ",vehiculo INTEGER" +
                ",pesoTotal REAL" +
                ",pesajeManual INTEGER" +
                ",fechaPesoEntrada TEXT" +
                ",fechaPesoSalida TEXT" +
                ",usuPesoEntrada INTEGER" +
                ",usuPesoSalida INTEGER" +
                ",estado INTEGER" +
                ",munOrigen INTEGER" +
                ",munDestino INTEGER" +
                ",vagones INTEGER" +
                ",idVagon INTEGER" +
                ",observaciones TEXT" +
                ",pQuimicoId INTEGER" +
                ",estId INTEGER" +
                ",empId INTEGER" +
                ",lote TEXT" +
                ",diaCiclo INTEGER" +
                ",grupoCosecha TEXT" +
                ",fechaSiembra TEXT" +
                ",fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP" +
                ",fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP" +
                ",usuCreate INTEGER" +
                ",usuUpdate INTEGER" +
                ",sync INTEGER" +
                ",erroSync TEXT);");

        // Uses snake_case audit names such as fecha_create and usu_create, and a lower-case empid.
        // SQL column lookups ignore case, so empId in a query still matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS MateriaPrima (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre TEXT," +
                "descripcion TEXT, " +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "estId INTEGER," +
                "empid INTEGER);");

        // Pairs id_materia_prima with id_criterio_evaluacion plus idTipoEva. There is no
        // uniqueness, so the same pair can appear in two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_materia_prima_criterio_evaluacion (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "id_materia_prima INTEGER," +
                "id_criterio_evaluacion INTEGER," +
                "idTipoEva INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);");

        // opcTipoCampo and vlrOpAvanzadas are TEXT with writer-defined content. tipoEvaMatPrima
        // and tipoCriterioId are plain integers that no constraint checks against the tm_tipo
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_criterios_evaluaciones_materia_prima (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "usu_create	INTEGER," +
                "usu_update	INTEGER," +
                "nombre	TEXT," +
                "descripcion TEXT," +
                "tipo INTEGER," + // No operativo = 1; operativo = 2;
                "tipoCampo INTEGER," +
                "opcTipoCampo TEXT," +
                "tipoEvaMatPrima INTEGER," +
                "tipoCriterioId	INTEGER," +
                "vlrOpAvanzadas	TEXT," +
                "fecha_create	TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update	TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "estId INTEGER," +
                "empId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);");

        // fecha is declared TEXT NOT NULL with a CURRENT_TIMESTAMP default. An omitted value
        // becomes the UTC insert time as text, and an explicit null is rejected. tiqBascId and
        // id_materia_prima are plain integers with no constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_calidad_materia_prima_enc (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER ," +
                "usu_create	INTEGER," +
                "usu_update	INTEGER," +
                "muestra INTEGER," +
                "tipoEvaMatPrima INTEGER," +
                "fecha TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP," +
                "foto	TEXT," +
                "observacion TEXT," +
                "fecha_create	TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update	TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "empId INTEGER," +
                "estId INTEGER," +
                "tiqBascId INTEGER," +
                "id_materia_prima INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);");

        // calidadMPEnc is an integer matching a header row by value. cantidad is INTEGER, so a
        // fractional amount survives only as a REAL value under affinity rules.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_calidad_materia_prima_det (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "cantidad INTEGER," +
                "calidadMPEnc INTEGER," +
                "critId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);");

        // anio, mes, trimestre and semestre are stored apart from fechaEjecucion, and nothing
        // keeps them consistent with it, so a query by month must read mes. cantidad and
        // valorUnidad are REAL and no amount column exists, so any total is computed by the
        // reader, for example 12.5 times 4000 gives 50000.
        db.execSQL("CREATE TABLE IF NOT EXISTS PresupuestoLabores("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"fechaEjecucion TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                +"tipoPlanilla INTEGER,"
                +"censoTipo INTEGER,"
                +"censoNumero INTEGER,"
                +"cantidad REAL,"
                +"valorUnidad REAL,"
                +"observaciones TEXT,"
                +"comentarios TEXT,"
                +"versionNumero INTEGER,"
                +"anio INTEGER,"
                +"mes INTEGER,"
                +"trimestre INTEGER,"
                +"semestre INTEGER,"
                +"fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                +"fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,"
                +"aprob INTEGER,"
                +"cantOper INTEGER,"
                +"rendim REAL,"
                +"gpId INTEGER,"
                +"labId INTEGER,"
                +"lotId INTEGER,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"ecoId INTEGER,"
                +"supId INTEGER,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER"
                +")");
        //Detalle Temporal Cosecha
        db.execSQL("CREATE TABLE IF NOT EXISTS DetalleTemporalCosecha"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"idTabla INTEGER,"
                +"fecha TIMESTAMP,"
                +"traId INTEGER,"
                +"labId INTEGER,"
                +"lotId INTEGER,"
                +"lineaInicial INTEGER, "
                +"lineaFinal INTEGER, "
                +"supId INTEGER, "
                +"cantidad REAL, "
                +"horas REAL, "
                +"racimos REAL, "
                +"vagon INTEGER, "
                +"tiqDetalleID INTEGER, "
                +"x DECIMAL (10,8), "
                +"y DECIMAL (10,8), "
                +"tractorId INTEGER, "
                +"transmitido INTEGER, "
                +"sync INTEGER,"
                +"estId INTEGER,"
                +"erroSync TEXT ,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP)");

        // afecta_proceso is INTEGER with no default. cecid is spelled differently from cecoId in
        // Lotes, so each must be used as declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_equipoindustrial(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "nombre TEXT,"
                + "codigo TEXT,"
                + "planId INTEGER,"
                + "estId INTEGER,"
                + "afecta_proceso INTEGER,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usu_create INTEGER,"
                + "usu_update INTEGER,"
                + "cecid INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // tm_reporte_linea_proceso_detalle rows carry an id_encabezado column matching this
        // table's rows by value. planId has no index.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_reporte_linea_proceso(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "nombre TEXT,"
                + "descripcion TEXT,"
                + "planId INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // The registro_ columns are INTEGER, one per measurement kind that
        // tt_reporte_linea_proceso_detalle stores as REAL values.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_reporte_linea_proceso_detalle(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "id_encabezado INTEGER,"
                + "id_equipo INTEGER,"
                + "registro_horometro_inicial INTEGER,"
                + "registro_horometro_final INTEGER,"
                + "registro_temperatura INTEGER,"
                + "registro_velocidad INTEGER,"
                + "registro_nivel_inicial INTEGER,"
                + "registro_nivel_final INTEGER,"
                + "registro_amperaje INTEGER,"
                + "registro_presion INTEGER,"
                + "registro_presion_vacio INTEGER,"
                + "registro_nivel_llenado INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // id_reporte holds a tm_reporte_linea_proceso id by value. fecha defaults to the insert
        // time when omitted.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_reporte_linea_proceso(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "id_reporte INTEGER,"
                + "fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "id_turno INTEGER,"
                + "id_operario INTEGER,"
                + "observaciones TEXT,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // Readings are REAL. tiempo_trabajo is stored as written; the schema doesn't compute it
        // from lectura_inicial and lectura_final. id_equipo is preceded by a tab, which SQLite
        // parses as whitespace.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_reporte_linea_proceso_detalle(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "id_encabezado INTEGER,"
                + "id_equipo	INTEGER,"
                + "lectura_inicial REAL,"
                + "lectura_final REAL,"
                + "tiempo_trabajo REAL,"
                + "velocidad REAL,"
                + "temperatura REAL,"
                + "nivel_inicial REAL,"
                + "nivel_final REAL,"
                + "amperaje REAL,"
                + "presion REAL,"
                + "presion_vacio REAL,"
                + "nivel_llenado REAL,"
                + "observacion TEXT,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // formula_peso is TEXT that SQLite doesn't evaluate. altura, diametro, volumen_cono,
        // constante_cilindro and tipo_calculo are stored for whatever computation readers perform.
        // estid, proid and planid match estId, proId and planId written in queries, because SQLite
        // ignores case in column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_tanqueaceite(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "codigo TEXT,"
                + "nombre TEXT,"
                + "altura REAL,"
                + "diametro REAL,"
                + "volumen_cono REAL,"
                + "constante_cilindro REAL,"
                + "formula_peso TEXT,"
                + "capacidad REAL,"
                + "uso INTEGER,"
                + "sumar_en_saldo INTEGER,"
                + "proid INTEGER,"
                + "planid INTEGER,"
                + "estid INTEGER,"
                + "usu_create INTEGER,"
                + "usu_update INTEGER,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "tipo_calculo INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // tanque_id holds a tm_tanqueaceite id by value. saldo_actual is stored REAL, not derived
        // by the schema from altura_aceite.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_aforo_tanques("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "tanque_id INTEGER,"
                + "estid INTEGER,"
                + "usu_create INTEGER,"
                + "usu_update INTEGER,"
                + "fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "temp1 REAL,"
                + "temp2 REAL,"
                + "altura_aceite REAL,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "saldo_actual REAL,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // conductor and cedula are TEXT values rather than ids, so these rows stand on their own
        // without Trabajadores. tipo_movimiento is an INTEGER whose codes the schema doesn't
        // define.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_registro_vehiculos_porteria(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "tipo_movimiento INTEGER,"
                + "fecha_registro TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "placa TEXT,"
                + "conductor TEXT,"
                + "cedula TEXT,"
                + "estado INTEGER,"
                + "empresa TEXT,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "empId INTEGER,"
                + "estId INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // fecha is TEXT with no default, unlike fechaCreate. voboComercial, voboPlanta and
        // procesado are INTEGER with no default, so a new row holds null in each until written.
        db.execSQL("CREATE TABLE IF NOT EXISTS ttb_ordenes_despacho_pt (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "prodTerId INTEGER,"
                + "planId INTEGER,"
                + "origenId INTEGER,"
                + "cliId INTEGER,"
                + "destinoId INTEGER,"
                + "vehId INTEGER,"
                + "traId INTEGER,"
                + "ecoId INTEGER,"
                + "voboComercial INTEGER,"
                + "voboPlanta INTEGER,"
                + "procesado INTEGER,"
                + "empId INTEGER,"
                + "estId INTEGER,"
                + "trailer TEXT,"
                + "fecha TEXT,"
                + "observacion TEXT,"
                + "cantidad REAL,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // Holds both estId and an eliminado integer, and the schema doesn't relate the two.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_lista_inspeccion(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "nombre TEXT,"
                + "id_tipo_vehiculo INTEGER,"
                + "tipo_vehiculo TEXT,"
                + "proId INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "eliminado INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // tipo_pregunta is TEXT. id_lista_inspeccion is separated from its type by a tab, which
        // SQLite parses as whitespace.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_lista_inspeccion_pregunta(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "nombre TEXT ,"
                + "explicacion TEXT,"
                + "tipo_pregunta TEXT ,"
                + "obligatorio INTEGER,"
                + "id_lista_inspeccion	INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // id_orden_despacho holds a ttb_ordenes_despacho_pt id by value. capacidad is REAL and
        // aprobado is INTEGER with no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS tti_resultado_lista_inspeccion_encabezado(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "id_vehiculo INTEGER,"
                + "id_tipo_vehiculo INTEGER,"
                + "proId INTEGER,"
                + "id_conductor INTEGER,"
                + "licencia_conduccion TEXT,"
                + "telefono TEXT,"
                + "rh TEXT,"
                + "arl TEXT,"
                + "eps TEXT,"
                + "afp TEXT,"
                + "observacion TEXT,"
                + "id_orden_despacho INTEGER,"
                + "capacidad REAL,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "aprobado INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // Stores both id_encabezado and id_lista_inspeccion, so a detail row repeats its list id.
        // respuesta is TEXT whatever the question type.
        db.execSQL("CREATE TABLE IF NOT EXISTS tti_resultado_lista_inspeccion_detalle(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "id_encabezado INTEGER,"
                + "id_lista_inspeccion INTEGER,"
                + "id_pregunta INTEGER,"
                + "respuesta TEXT,"
                + "observacion TEXT,"
                + " sync INTEGER,"
                + "erroSync TEXT);");

        // fechaHoraSalida defaults to the insert time, as fechaHoraIngreso does, so a row created
        // at entry without an explicit exit shows equal entry and exit times. tiempo_visita is a
        // stored INTEGER, not computed from them.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_registro_ingresos(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "tipo_ingreso INTEGER,"
                + "traId INTEGER,"
                + "cedula TEXT,"
                + "nombre TEXT,"
                + "telefono TEXT,"
                + "empresa TEXT,"
                + "a_quien_visita TEXT,"
                + "placa_vehiculo TEXT,"
                + "nom_contacto TEXT,"
                + "tel_contacto TEXT,"
                + "eps TEXT,"
                + "arl TEXT,"
                + "fechaHoraIngreso TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaHoraSalida TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "tiempo_visita INTEGER,"
                + "tipoEntrada INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usu_create INTEGER,"
                + "usu_update INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");


        // lat and lon are TEXT, so numeric range filters need a CAST. usu_update is preceded by a
        // tab, which parses as whitespace.
        db.execSQL("CREATE TABLE IF NOT EXISTS tmi_centros_acopio(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "codigo TEXT,"
                + "descripcion TEXT,"
                + "lat TEXT,"
                + "lon TEXT,"
                + "planId INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usu_create INTEGER,"
                + "usu_update 	INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // fecha, hora and horavagonvacio each default to the full insert date and time when
        // omitted, so hora holds a complete timestamp, not just a time of day. estimado is REAL.
        // estado and prioridad are INTEGER with no constraint on range.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_gestion_recoleccion_vagones(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "hora TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "idvagonrecoger INTEGER,"
                + "idususolicitud INTEGER,"
                + "idacopiovacio INTEGER,"
                + "idacopiocajallena INTEGER,"
                + "idvehiculo INTEGER,"
                + "idvagonvacio INTEGER,"
                + "horavagonvacio TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "observacion TEXT,"
                + "estimado REAL,"
                + "estado INTEGER,"
                + "ciclo INTEGER,"
                + "idmaterial INTEGER,"
                + "idtiquetebascula INTEGER,"
                + "idconductor INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "prioridad INTEGER,"
                + "usuariocajavacia INTEGER,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usu_create INTEGER,"
                + "usu_update 	INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // Pairs idacopi with idvagon plus an estado, with no uniqueness, so one pair may appear in
        // several rows. lon comes before lat in column order, which matters to INSERTs that omit a
        // column list.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_vagones_acopios(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "idacopi INTEGER,"
                + "idvagon INTEGER,"
                + "estado INTEGER,"
                + "lon TEXT,"
                + "lat TEXT,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usu_create INTEGER,"
                + "usu_update 	INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // Rows of tmp_sub_tipo_grupo_labor carry id_sub_tipo_grupo_presupuesto, an integer
        // matching this table's ids by value. codigo and nombre are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS tmp_sub_tipo_grupo_presupuesto(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "codigo TEXT,"
                + "nombre TEXT,"
                + "descripcion TEXT,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate 	INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // esValorDefault is an INTEGER beside valor_default REAL. SQLite has no boolean type, and
        // with no default the column can also be null. dosis is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS tmp_sub_tipo_grupo_labor(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER,"
                + "alias TEXT,"
                + "id_sub_tipo_grupo_presupuesto INTEGER,"
                + "labId INTEGER,"
                + "prodId INTEGER,"
                + "unidadPresupuesto INTEGER,"
                + "valor_default REAL,"
                + "esValorDefault INTEGER,"
                + "dosis REAL,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate 	INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // A minimal lookup whose _id is supplied by the writer or assigned as the rowid. The
        // semicolon inside the string is accepted as the end of the single statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS TiposVinculacion ("
                + "_id INTEGER PRIMARY KEY, "
                + "empId INTEGER, "
                + "estId INTEGER, "
                + "nombre TEXT"
                + ");");

        // ha is DECIMAL(10,3), which SQLite gives NUMERIC affinity without enforcing precision or
        // scale, so 1.23456 is stored as given. linea and linea2 are separate integers. Both date
        // columns follow the NOT NULL default rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS FloresPolinizadasLinea(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " idTabla INTEGER, "
                + " linea INTEGER, "
                + " linea2 INTEGER, "
                + " fecha TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " fb INTEGER, "
                + " fd INTEGER, "
                + " fa INTEGER, "
                + " fq INTEGER, "
                + " fp INTEGER, "
                + " ha DECIMAL (10,3), "
                + " consMezcla REAL, "
                + " numHoras REAL, "
                + " tipoMezcla INTEGER, "
                + " empId INTEGER, "
                + " estId INTEGER, "
                + " traId INTEGER, "
                + " labId INTEGER, "
                + " supId INTEGER, "
                + " lotId INTEGER, "
                + " tipolabor INTEGER, "
                + " usuCreate INTEGER, "
                + " usuUpdate INTEGER, "
                + " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "
                + " fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp,  "
                + " usuId INTEGER,  sync INTEGER,  erroSync TEXT ) ");

        // tipoCenso and tipoCriterio are integer codes with no CHECK constraint. All audit
        // timestamps accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_calificacioncensossanidad(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "nombre TEXT,"
                + "descripcion TEXT,"
                + "tipoCenso INTEGER,"
                + "tipoCriterio INTEGER,"
                + "empId INTEGER,"
                + "usuCreate INTEGER,"
                + "usuUpdate	INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + "estId INTEGER)");

        // calfId is a plain integer with no constraint tying it to tm_calificacioncensossanidad.
        // The audit columns match that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_calificacioncensosmotivo(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "nombre TEXT,"
                + "descripcion TEXT,"
                + "calfId INTEGER,"
                + "empId INTEGER,"
                + "usuCreate INTEGER,"
                + "usuUpdate	INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,"
                + "estId INTEGER)");

        // tm_form_campos, tm_form_grupo_permisos and tt_form_dinamico_enc each carry a formId
        // column that matches this table's ids by value.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_form_dinamico_enc(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "nombre TEXT, "
                + "titulo TEXT, "
                + "descripcion TEXT, "
                + "modulo INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER);");

        // min, max and cantDecimales are INTEGER and valorDefault is TEXT. campoDependiente and
        // tablaForanea are TEXT names rather than ids. min and max work unquoted as column names,
        // since SQLite treats them as function names, not reserved words.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_form_campos(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "codigo TEXT, "
                + "label TEXT, "
                + "descripcion TEXT, "
                + "tipo INTEGER,"
                + "borrarAlGuardar INTEGER,"
                + "obligatorio INTEGER,"
                + "valorDefault TEXT,"
                + "min INTEGER,"
                + "max INTEGER,"
                + "campoDependiente TEXT,"
                + "visibleMovil INTEGER,"
                + "cantDecimales INTEGER,"
                + "tablaForanea TEXT,"
                + "posicion INTEGER,"
                + "formId INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER);");

        // Pairs formId with grupoId without uniqueness, so duplicate pairs can exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_form_grupo_permisos(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "formId INTEGER,"
                + "grupoId INTEGER,"
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER);");

        // Header for filled forms. tt_form_dinamico_det rows carry encId, which matches this
        // table's ids by value.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_form_dinamico_enc(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER, "
                + "formId INTEGER, "
                + "observacion TEXT, "
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT);");

        // One row per field value. valor is TEXT, so a numeric answer 5 is stored and read back as
        // '5'. syncFoto sits beside sync as in tt_respuestas_encuesta.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_form_dinamico_det(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idTabla INTEGER, "
                + "campoId INTEGER, "
                + "valor TEXT, "
                + "encId INTEGER, "
                + "estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "syncFoto INTEGER,"
                + "erroSync TEXT);");

        // fechaSolicitud and fechaMovimiento both default to the insert time when omitted, so
        // equal values don't by themselves show when a move took place.
        db.execSQL("CREATE TABLE IF NOT EXISTS tt_gestion_movimientos_vagones("
                +" _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +" idTabla INTEGER,"
                +" idAcopioInicial INTEGER,"
                +" idAcopioFinal INTEGER,"
                +" idVehiculo INTEGER,"
                +" idCajaMover INTEGER,"
                +" fechaSolicitud TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +" fechaMovimiento TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +" estado INTEGER,"
                +" estId INTEGER,"
                +" empId INTEGER,"
                +" usuSolicitud INTEGER,"
                +" idConductor INTEGER,"
                +" fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +" fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +" usuCreate INTEGER,"
                +" usuUpdate INTEGER,"
                +" sync INTEGER,"
                +" erroSync TEXT"
                +")");

        // ctrolId is a plain integer with no constraint. All audit timestamps accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_controles_sanitarios_estados("
                +" _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +" idTabla INTEGER,"
                +" nombre TEXT,"
                +" descripcion TEXT,"
                +" ctrolId INTEGER,"
                +" estId INTEGER,"
                +" empId INTEGER,"
                +" fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +" fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +" usuCreate INTEGER,"
                +" usuUpdate INTEGER,"
                +" sync INTEGER,"
                +" erroSync TEXT"
                +")");

        // SQLite matches table names without regard to case, so queries may write
        // tm_arbol_trabajo. codArbol is INTEGER while grupo is TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_Arbol_Trabajo("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"idTabla INTEGER,"
                +"numLinea INTEGER,"
                +"idLote INTEGER,"
                +"arbol INTEGER,"
                +"codArbol INTEGER,"
                +"grupo TEXT,"
                +"observacion TEXT,"
                +"estId INTEGER,"
                + "empId INTEGER,"
                + "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                + "erroSync TEXT"
                +")");

        // NotaTiquete starts with a capital, but SQL column lookups ignore case. tipo is TEXT
        // here, though several other tables declare tipo as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_certificacion("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"idTabla INTEGER,"
                +"nombre TEXT,"
                +"codigo TEXT,"
                +"descripcion TEXT,"
                +"NotaTiquete TEXT,"
                +"planId INTEGER,"
                +"tipo TEXT,"
                +"estId INTEGER,"
                +"empId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                +")");

        // costocontratista and costotrabajador are INTEGER here but REAL in LaboresReportadas.
        // Under affinity rules 1500.5 keeps its fraction in both, while 1500.0 is stored here as
        // 1500. fechainicio and fechafin are INTEGER, not TIMESTAMP, so they hold whatever numeric
        // encoding writers choose. The three formula columns are TEXT that SQLite doesn't
        // evaluate.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_categoriapago("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"tipolabor_id INTEGER,"
                +"estadoregistro_id INTEGER,"
                +"vinculacion_id INTEGER,"
                +"ceco_id INTEGER,"
                +"empresa_id INTEGER,"
                +"codigo TEXT,"
                +"nombre TEXT,"
                +"cuentacontable TEXT,"
                +"periodicidad INTEGER,"
                +"rangosiembrainicial INTEGER," // Rendimiento minimo
                +"rangosiembrafinal INTEGER," // Rendimiento maximo
                +"costocontratista INTEGER,"
                +"costotrabajador INTEGER,"
                +"eficiencia INTEGER,"
                +"cantMinima INTEGER,"
                +"cantMaxima INTEGER,"
                +"herramienta INTEGER,"
                +"pucId INTEGER,"
                +"planId INTEGER,"
                +"cantVehiculo INTEGER,"
                +"cantMinimaPro INTEGER," // Rendimiento minimo de la produccion donde el trbajador tiene que coger la produccion
                +"cantMaximaPro INTEGER," // Rendimiento maximo de la produccion donde el trbajador tiene que coger la produccion
                +"loteId INTEGER,"
                +"matId INTEGER,"
                +"fechainicio INTEGER,"
                +"fechafin INTEGER,"
                +"estadoProdLote INTEGER," // estado del lot, podria ser despulpado el cual es numero 0
                +"incentivoAsistencia INTEGER,"
                +"incentivoCalidad INTEGER,"
                +"incentivoRendimiento INTEGER,"
                +"zonId INTEGER,"
                +"cantMinRelPagoProd INTEGER," // Rendimiento minimo de la produccion donde el trbajador tiene que coger la produccion
                +"cantMaxRelPagoProd INTEGER," // Rendimiento maximo de la produccion donde el trbajador tiene que coger la produccion
                +"formulaRendimiento TEXT,"
                +"formulaAsistencia TEXT,"
                +"formulaCalidad TEXT,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                + "usuCreate INTEGER,"
                + "usuUpdate INTEGER,"
                + "sync INTEGER,"
                +"erroSync TEXT)");

        // A simple lookup with an AUTOINCREMENT key, audit columns and the sync pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_tiempos_no_laborados("
                +"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"nombre TEXT,"
                +"descripcion TEXT,"
                +"estId INTEGER,"
                +"empId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT);");

        // Keyed by empId instead of _id, so empId is the rowid alias. A query selecting _id from
        // this table fails, because SQLite's built-in rowid aliases are rowid, oid and _rowid_.
        // licencia, licpec and licind also appear in usuarios.
        db.execSQL("CREATE TABLE IF NOT EXISTS Empresas(empId INTEGER PRIMARY KEY,"
                + "empCodigo TEXT,empNit TEXT,empNombre TEXT,licencia INTEGER,licpec INTEGER,"
                + "licind INTEGER,habeasData INTEGER,usoSistema INTEGER,sync INTEGER,erroSync TEXT);");

        // _id is a plain rowid alias. modulo is an integer, like the modulo column of
        // tm_form_dinamico_enc.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_seccion_form_dinamico("
                +"_id INTEGER PRIMARY KEY,"
                +"codigo TEXT,"
                +"nombre TEXT,"
                +"descripcion TEXT,"
                +"modulo INTEGER,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT);");

        // All four fVenc columns default to the insert time when omitted. Leaving them out
        // therefore yields the creation moment rather than null, and a test for a missing date by
        // null won't find these rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_trabajadores_vehiculos("
                +"_id INTEGER PRIMARY KEY,"
                +"placa TEXT,"
                +"tipoVeh INTEGER,"
                +"fVencSeguro TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fVencLicencia TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fVencTecno TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fVencTarjProp TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"docPropiedad TEXT,"
                +"traId INTEGER,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT);");

        // tipoFormulario and multiplesRegistros are integers with no default, so they may be null
        // on rows inserted without them.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_tipo_evaluaciones_materia_prima("
                +"_id INTEGER PRIMARY KEY,"
                +"nombre TEXT,"
                +"descripcion TEXT,"
                +"tipoFormulario INTEGER,"
                +"multiplesRegistros INTEGER,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT);");

        // A lookup with a rowid-alias key, audit columns and the sync pair. The trailing semicolon
        // ends the single statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_tipo_criterio_evaluacion_calidad("
                +"_id INTEGER PRIMARY KEY,"
                +"nombre TEXT,"
                +"descripcion TEXT,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                +");");

        // emisiones is TEXT. Only creation audit columns exist here, with no fechaUpdate or
        // usuUpdate.
        db.execSQL("CREATE TABLE IF NOT EXISTS FormDinamico_Proveedores("
                +"_id INTEGER PRIMARY KEY,"
                +"idZona INTEGER,"
                +"idProveedor INTEGER,"
                +"emisiones TEXT,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ");");

        // The identical definition appears in onUpgrade, which drops and recreates this table. The
        // two copies must be edited together, or fresh installs and upgraded devices end up with
        // different columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_rutas("
                +"_id INTEGER PRIMARY KEY,"
                +"codRuta TEXT,"
                +"descripcion TEXT,"
                +"sede TEXT,"
                +"plantId INTEGER,"
                +"formId INTEGER,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ");");

        // Also repeated in onUpgrade, but there it is only created if missing. Columns added here
        // reach an existing table on upgraded devices only through an ALTER.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_programacion_rutas("
                +"_id INTEGER PRIMARY KEY,"
                +"rutaId INTEGER,"
                +"conductorId INTEGER,"
                +"vehId INTEGER,"
                +"fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"observaciones TEXT,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ");");

        // idRuta, idProveedor and idCliente are TEXT. Comparing idRuta with the INTEGER
        // tm_rutas._id applies numeric affinity to the text side, so '5' matches 5. The same
        // CREATE is repeated in onUpgrade, again only if the table is missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_rutas_fincas("
                +"_id INTEGER PRIMARY KEY,"
                +"idRuta TEXT,"
                +"idProveedor TEXT,"
                +"idCliente TEXT,"
                +"idZona INTEGER,"
                +"idFormD INTEGER,"
                +"idTtEnc INTEGER,"
                +"orden INTEGER,"
                +"jsonStruct TEXT,"
                +"tipo INTEGER,"
                +"observacion TEXT,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ")");


        db.execSQL("CREATE INDEX index_id_tt_form_dinamico_det on tt_form_dinamico_det (_id)");
        db.execSQL("CREATE INDEX index_id_tt_form_dinamico_enc on tt_form_dinamico_enc (_id)");
        db.execSQL("CREATE INDEX index_id_tm_categoriapago on tm_categoriapago (_id)");
        // Reached only if every statement above succeeded. If the log shows the first message but
        // not this one, creation stopped partway and the transaction rolled back.
        Log.i("Seguimiento", "Fin en la creacion de las tablas");

    }

    /**
     * The base class calls this inside a transaction when the stored version is below 228, passing
     * that stored number as oldVersion. The body doesn't branch on either version, so a device
     * several versions behind gets the same steps as one just one behind, and every step must be
     * safe to repeat. On normal return the base class records 228 in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Marks the start of the upgrade in the log. Uses the same tag as the end of onCreate.
        Log.i("Seguimiento", "Upgrading database");
        // Discards every local row of DetalleTemporalCosecha, whatever its sync value, on each
        // upgrade. The table is rebuilt empty from the same definition near the end of this
        // method.
        db.execSQL("DROP TABLE IF EXISTS DetalleTemporalCosecha");
        // tm_rutas is dropped and recreated at once, so its columns always match the definition
        // below. Its local rows are lost.
        db.execSQL("DROP TABLE IF EXISTS tm_rutas");
        // Right after the DROP this always creates a new, empty table. The text must stay
        // identical to the onCreate copy.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_rutas("
                +"_id INTEGER PRIMARY KEY,"
                +"codRuta TEXT,"
                +"descripcion TEXT,"
                +"sede TEXT,"
                +"plantId INTEGER,"
                +"formId INTEGER,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ");");

        // Unlike tm_rutas, this table is not dropped first. An existing table keeps its rows and
        // its old column set, and this statement then does nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_programacion_rutas("
                +"_id INTEGER PRIMARY KEY,"
                +"rutaId INTEGER,"
                +"conductorId INTEGER,"
                +"vehId INTEGER,"
                +"fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"observaciones TEXT,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ");");

        // Created only where missing, as with tm_programacion_rutas. On databases that already
        // have it, column changes need an ALTER.
        db.execSQL("CREATE TABLE IF NOT EXISTS tm_rutas_fincas("
                +"_id INTEGER PRIMARY KEY,"
                +"idRuta TEXT,"
                +"idProveedor TEXT,"
                +"idCliente TEXT,"
                +"idZona INTEGER,"
                +"idFormD INTEGER,"
                +"idTtEnc INTEGER,"
                +"orden INTEGER,"
                +"jsonStruct TEXT,"
                +"tipo INTEGER,"
                +"observacion TEXT,"
                +"empId INTEGER,"
                +"estId INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"usuCreate INTEGER,"
                +"sync INTEGER,"
                +"erroSync TEXT"
                + ");");
        // Logged before the DetalleTemporalCosecha rebuild and the ALTERs below, so seeing this
        // line doesn't show that those steps ran.
        Log.i("Seguimiento", "Fin en la actualizacion de las tablas");

        // Recreates the table dropped at the start. The gap between DROP and CREATE lies inside
        // the one upgrade transaction, so it is never committed on its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS DetalleTemporalCosecha"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"idTabla INTEGER,"
                +"fecha TIMESTAMP,"
                +"traId INTEGER,"
                +"labId INTEGER,"
                +"lotId INTEGER,"
                +"lineaInicial INTEGER, "
                +"lineaFinal INTEGER, "
                +"supId INTEGER, "
                +"cantidad REAL, "
                +"horas REAL, "
                +"racimos REAL, "
                +"vagon INTEGER, "
                +"tiqDetalleID INTEGER, "
                +"x DECIMAL (10,8), "
                +"y DECIMAL (10,8), "
                +"tractorId INTEGER, "
                +"transmitido INTEGER, "
                +"sync INTEGER,"
                +"estId INTEGER,"
                +"erroSync TEXT ,"
                +"usuCreate INTEGER,"
                +"usuUpdate INTEGER,"
                +"fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,"
                +"fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP)");

        // SQLite has no ADD COLUMN IF NOT EXISTS, so when the column is already there the
        // statement throws SQLiteException with a duplicate column message. Catching it lets the
        // upgrade continue. A table first built by this onCreate already has laborId, loteId and
        // horas, so on such databases all three ALTERs end in the catch.
        try {
            // ADD COLUMN appends the column at the end of the table, and each existing row reads
            // null in it because no default is given.
            db.execSQL("ALTER TABLE novedadTrabajador ADD COLUMN laborId INTEGER;");
        }catch (SQLiteException e){
            // Any SQLiteException lands here, not only the duplicate-column case. The upgrade
            // continues and still commits, so the version becomes 228 either way.
            Log.e("SIGAIND", "Error modificar novedadTrabajador: " + e.getMessage());
        }

        // Same pattern, one try per column. A failure on one column doesn't stop the next ALTER
        // from running.
        try {
            db.execSQL("ALTER TABLE novedadTrabajador ADD COLUMN loteId INTEGER;");
        }catch (SQLiteException e){
            Log.e("SIGAIND", "Error modificar novedadTrabajador: " + e.getMessage());
        }

        // horas is REAL, matching the onCreate declaration, so fractional hours such as 7.5 are
        // kept.
        try {
            db.execSQL("ALTER TABLE novedadTrabajador ADD COLUMN horas REAL;");
        }catch (SQLiteException e){
            Log.e("SIGAIND", "Error modificar novedadTrabajador: " + e.getMessage());
        }

        // Same pattern for the four ProductoQuimico columns that onCreate already declares. On an
        // older table they are appended in this order after its existing columns, which matters
        // only to INSERTs that omit a column list.
        try {
            db.execSQL("ALTER TABLE ProductoQuimico ADD COLUMN visibleBasculaEntrada INTEGER;");
        }catch (SQLiteException e){
            Log.e("SIGAIND", "Error modificar ProductoQuimico: " + e.getMessage());
        }
        try {
            db.execSQL("ALTER TABLE ProductoQuimico ADD COLUMN visibleBasculaSalida INTEGER;");
        }catch (SQLiteException e){
            // Only logs. The remaining ALTERs still run whether or not this one failed.
            Log.e("SIGAIND", "Error modificar ProductoQuimico: " + e.getMessage());
        }
        try {
            db.execSQL("ALTER TABLE ProductoQuimico ADD COLUMN activoMateriaPrima INTEGER;");
        }catch (SQLiteException e){
            Log.e("SIGAIND", "Error modificar ProductoQuimico: " + e.getMessage());
        }
        try {
            // The last upgrade step. Once it returns, the base class marks the transaction
            // successful and records the new version.
            db.execSQL("ALTER TABLE ProductoQuimico ADD COLUMN activoProductoTerminado INTEGER;");
        }catch (SQLiteException e){
            Log.e("SIGAIND", "Error modificar ProductoQuimico: " + e.getMessage());
        }
    }

}
