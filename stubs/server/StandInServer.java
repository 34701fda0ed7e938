// Stand-in for the company server, which can't be had here: a small working replacement of its ws/* protocol.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.mindrot.jbcrypt.BCrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps one table per app table that a web service fills or receives (rows are maps), answers the
 * downloads from what it holds and stores the uploads, so that what one phone sends another one
 * downloads. Every request whose path holds "/ws/NAME" is a web service, whatever comes before it
 * (the app's server setting is http://127.0.0.1:PORT/, or with a path such as sigaind/web/);
 * a path ending in "/geoserver/wfs" is the lot layer. Seed data: seed.json beside this class (or the file named by -Dseed=).
 *
 * Start: {@code java -cp gson.jar:jbcrypt.jar:classes server.StandInServer [port]} (or -Dport=);
 * port 0 takes a free one. Tests: {@code StandInServer s = StandInServer.start(0); s.baseUrl();
 * s.rows("LaboresReportadas"); s.stop();}
 */
public class StandInServer {

    /*
     * Downloads: "web-service table key form d0 d1 ...". key is the column the app matches rows by
     * (and the one that holds the server's id), form A = JSON array, O = JSON object of rows keyed
     * "0", "1"... Each dN says how the value narrows the rows: e = company (rows of other
     * companies are left out), f:col = rows whose col is newer than the value (rows without it are
     * left out), c:col = rows whose col equals the value, u = login (with the next parameter its
     * Base64: the users of that login's company), - = not used to narrow (the worker id; the
     * stand-in keeps no per-worker assignments). An empty value narrows nothing.
     */
    static final String[] DESCARGAS = {
            "CalificacionCensosMotivo tm_calificacioncensosmotivo _id A e f:fechaUpdate",
            "CalificacionCensosSanidad tm_calificacioncensossanidad _id A e f:fechaUpdate",
            "tm_form_campos tm_form_campos _id A e - f:fechaUpdate",
            "CensoEnfermedadDos CensoEnfermedad cenId A e f:fechaUpdate -",
            "CensoPlagasDos CensoPlagas cplaId A e f:fechaUpdate",
            "CicloCosecha CicloCosecha idTabla A e -",
            "CicloRiego CicloRiego idTabla A e",
            "ClientesDos Clientes _id A e - f:fechaUpdate",
            "ControlesSanitariosDos tt_controlessanitario idTabla A e f:fechaUpdate -",
            "ControlesSanitariosEstado tm_controles_sanitarios_estados _id A e f:fechaUpdate",
            "DetalleCosechaDos Detalle_Tiquete_Fruto id A e - f:fechaUpdate",
            "DetalleTemporalCosecha DetalleTemporalCosecha idTabla A e - f:fechaUpdate",
            "EmpresaContratistaMovil EmpresaContratista _id A e",
            "EmpresasMovil Empresas empId A e",
            "EnfermedadesTres Enfermedades _id A e f:fechaUpdate",
            "EstadoEnfermedad EstadoEnfermedad _id A e f:fechaUpdate",
            "EstadoPlaga EstadoPlaga _id A e f:fechaUpdate",
            "FloresPolinizadasLinea FloresPolinizadasLinea idTabla A e - f:fechaUpdate",
            "FormDinamicoProveedoresMovil FormDinamico_Proveedores _id A e -",
            "tm_form_dinamico_enc tm_form_dinamico_enc _id A e - f:fechaUpdate",
            "tm_form_grupo_permisos tm_form_grupo_permisos _id A e - f:fechaUpdate",
            "LaboresDeCosechaDos LaboresReportadasTemporal pdmtId A e - f:fechaUpdate",
            "LaboresDeCosechaUno LaboresReportadasTemporal pdmtId A e - f:fechaUpdate",
            "PlagaDos Plaga _id A e f:fechaUpdate",
            "ProductoQuimicoTres ProductoQuimico _id A e f:fechaUpdate",
            "RegistroTractoresDos RegistroTractores idTable A e -",
            "TipoControlesSanitario TipoControlesSanitario _id A e f:fechaUpdate",
            "TiposVinculacion TiposVinculacion _id A e",
            "TiqueteCosechaTresMovil TiqueteCosecha idTabla A e - f:fecha_creacion",
            "tm_tiempos_no_laborados tm_tiempos_no_laborados _id A e f:fechaUpdate",
            "TrabajadoresAMovilDos Trabajadores _id A e f:fechaUpdate -",
            "TrampaRhynchop TrampaRhynchop _id A e -",
            "tt_form_dinamico_det_Movil tt_form_dinamico_det idTabla A e - f:fechaUpdate",
            "tt_form_dinamico_enc_Movil tt_form_dinamico_enc idTabla A e - f:fechaUpdate",
            "VehiculosCinco Vehiculos _id A e f:fechaUpdate -",
            "InsertarAnimalesAMovilDos tmg_animales idTabla A e - f:fechaUpdate",
            "ArbolTrabajoSync tm_Arbol_Trabajo _id A e f:fechaUpdate",
            "InsertarCambioCategoriaAnimalAMovil ttg_cambio_categoria idTabla A e - f:fechaUpdate",
            "CertificacionesMovil tm_certificacion idTabla A e -",
            "CriteriosEvaluacionCosecha CriteriosEvaluacionCosecha _id A e - f:fechaUpdate",
            "CriteriosEvaluacionesCalidadTres CriteriosEvaluacionesCalidad _id A e - f:fechaUpdate",
            "DatosLineaMovil DatosLinea _id A e - f:fechaUpdate",
            "EvaluacionesCalidadDos EvaluacionesCalidad _id A e - f:fechaUpdate",
            "InsertarGuiasAMovil ttg_guias idTabla A e - f:fechaUpdate",
            "InsertarGuiasDetalleAMovil ttg_guiasdet idTabla A e - f:fechaUpdate",
            "InsertarInsumosAnimalAMovil ttg_insumos_animal idTabla A e - f:fechaUpdate",
            "LaboresReportadasTres LaboresReportadas idTabla A e - f:fechaUpdate",
            "LaboresReportadasTemporalTres LaboresReportadasTemporal pdmtId A e - f:fechaUpdate",
            "LotesCinco Lotes idTabla A e - f:fechaUpdate",
            "MateriaPrimaCriterioEvaluacionDos tm_materia_prima_criterio_evaluacion idTabla A e -",
            "Material Material idTabla A e -",
            "Municipio Municipio _id A - c:idPais",
            "OrdenAgronomiaTres OrdenAgronomia _id A e - f:fechaUpdate",
            "Pais Pais _id A",
            "permisos permisos _id A c:gusuId",
            "InsertarPesoHistoricoAMovil ttg_peso_historico_ganado idTabla A e - f:fechaUpdate",
            "PlantacionesDos Plantacion idTabla A e - f:fechaUpdate",
            "PresupuestoLabores PresupuestoLabores _id A e - f:fechaUpdate",
            "InsertarProduccionLecheAMovil ttg_produccion_leche idTabla A e - f:fechaUpdate",
            "ProgramacionLabores ProgramacionLabores progId A e - f:fechaUpdate",
            "Proveedor Proveedor idTabla A e -",
            "Region Region _id A - c:idPais",
            "SiembraPrograma SiembraPrograma idTabla A e -",
            "TiquetesBasculaAMovilDos TiqueteBascula idTabla A e - f:fechaUpdate",
            "UnidadMedida UnidadMedida _id A e -",
            "usuariosCinco usuarios updaId A u -",
            "usuariosDos usuarios updaId A u -",
            "usuariosSeguimientoDos usuarios updaId A c:traId",
            "ZonaPlantacion ZonaPlantacion idTabla A e -",
            "configCosecha configCosecha _id A e",
            "trabajadoresVehiculos tm_trabajadores_vehiculos _id A e f:fechaUpdate -",
            "tm_programacion_rutas_sync tm_programacion_rutas _id A e - f:fechaUpdate",
            "tm_rutas_sync tm_rutas _id A e - f:fechaUpdate",
            "tm_rutas_fincas_sync tm_rutas_fincas _id A e - f:fechaUpdate",
            "seccionFormDinamicoMovil tm_seccion_form_dinamico _id A e - f:fechaUpdate",
            "CoordenadasPalmasDos CoordenadasPalmas _id A e - f:fechaUpdate",
            "Actividades Actividades _id O e - f:fechaUpdate",
            "Camposubtipopuntosinteres tm_campossubtipointeres _id O e - f:fechaUpdate",
            "InsertarCategoriasAnimalAMovil tmg_categorias_animales _id O e - f:fechaUpdate",
            "CategoriasEncuesta tm_categoria_encuesta _id O e - f:fechaUpdate",
            "categoriaLabores categoriaLabores _id O e -",
            "centrosAcopio tmi_centros_acopio idTabla O e - f:fecha_update",
            "CoordenadasPalmas CoordenadasPalmas _id O e - f:fechaUpdate",
            "CriteriosEvaluacionesMateriaPrimaMovil tm_criterios_evaluaciones_materia_prima idTabla O e - f:fecha_update",
            "InsertarDestinoProduccionAnimalAMovil tmg_destino_produccion _id O e - f:fechaUpdate",
            "Encuestas tm_encuesta _id O e - f:fechaUpdate",
            "EncuestasTrabajador tt_encuesta_trabajador _id O e c:traId f:fechaUpdate",
            "equipoIndustrial tm_equipoindustrial idTabla O e - f:fecha_update",
            "gestionMovimientosVagones tt_gestion_movimientos_vagones idTabla O e - f:fechaUpdate",
            "gestionRecoleccionVagones tt_gestion_recoleccion_vagones idTabla O e - f:fecha_update",
            "InsertarGrupoGanadoAMovil tmg_grupo_ganado _id O e - f:fechaUpdate",
            "LaboresDos Labores _id O e - f:fechaUpdate",
            "listaInspeccionMovil tm_lista_inspeccion idTabla O e - f:fechaUpdate",
            "listaInspeccionPregunta tm_lista_inspeccion_pregunta idTabla O e - f:fechaUpdate",
            "TipoMateriaPrimaDos MateriaPrima _id O e - f:fecha_update",
            "MisionesDrones MisionesDrones _id O e - f:fechaUpdate",
            "ordenesDespachosProductoTerminado ttb_ordenes_despacho_pt idTabla O e - f:fechaUpdate",
            "Pluviometros Pluviometros _id O e - f:fechaUpdate",
            "PreguntasEncuesta tm_preguntas_encuesta _id O e - f:fechaUpdate",
            "InsertarRazasAnimalAMovil tmg_razas _id O e - f:fechaUpdate",
            "registroIngresos tt_registro_ingresos idTabla O e - f:fecha_update",
            "registroVehiculosPorteria tt_registro_vehiculos_porteria idTabla O e - f:fechaUpdate",
            "reporteLineaProceso tm_reporte_linea_proceso idTabla O e - f:fechaUpdate",
            "reporteLineaProcesoDetalle tm_reporte_linea_proceso_detalle idTabla O e - f:fechaUpdate",
            "RespuestasEncuesta tt_respuestas_encuesta _id O e - f:fechaUpdate",
            "SubcategoriasEncuesta tm_subcategoria_encuesta _id O e - f:fechaUpdate",
            "Subtipopuntosinteres tm_subtipopuntosinteres _id O e - f:fechaUpdate",
            "tanqueAceite tm_tanqueaceite idTabla O e - f:fecha_update",
            "TipoCriteriosEvaluacionMateriaPrima tm_tipo_criterio_evaluacion_calidad _id O e - f:fechaUpdate",
            "TipoEvaluacionesMateriaPrima tm_tipo_evaluaciones_materia_prima _id O e - f:fechaUpdate",
            "Tipopuntosinteres tm_tipopuntosinteres _id O e - f:fechaUpdate",
            "SyncCategoriaPago tm_categoriapago _id O e - f:fechaUpdate",
            "SyncTmpSubTipoGrupoLabor tmp_sub_tipo_grupo_labor _id O e - f:fechaUpdate",
            "SyncSubTipoGrupoPresupuesto tmp_sub_tipo_grupo_presupuesto _id O e - f:fechaUpdate",
    };

    /*
     * Uploads: "web-service table id-column form". The body is a JSON object of rows keyed "0",
     * "1"... with the phone's _id. Each row is stored (a new one gets the next server id in
     * id-column, a row that already carries a positive id replaces that one) and the answer gives
     * per row {"_id": phone's id, id-column: server id, "sync": 1}: a JSON array (form A, written
     * back by the app) or a JSON object keyed like the body (form O, sent through Volley; the app
     * deletes the rows). "-" = the table has no id column for the server's id.
     */
    static final String[] SUBIDAS = {
            "InsertarAforoTanques tt_aforo_tanques idTabla A",
            "InsertarAnimalesDesdeMovil tmg_animales idTabla A",
            "InsertarAsignacion tt_encuesta_trabajador idTabla A",
            "InsertarCalidadMPDet tt_calidad_materia_prima_det idTabla A",
            "InsertarCalidadMPEnc tt_calidad_materia_prima_enc idTabla A",
            "InsertarCambiosCategoriaDesdeMovil ttg_cambio_categoria idTabla A",
            "InsertarCensoEnfermedadTres CensoEnfermedad cenId A",
            "InsertarCensoPlagaDos CensoPlagas cplaId A",
            "InsertarCensoProduccionDos CensoProduccion - O",
            "InsertarCensoRhynchophorus CensoRhynchophorus crhyId A",
            "InsertarCicloCosechaDos CicloCosecha idTabla O",
            "InsertarCicloRiego CicloRiego idTabla O",
            "InsertarControlSanidadDesdeMovil tt_controlessanitario idTabla A",
            "InsertarDetalleTemporalCosecha DetalleTemporalCosecha idTabla A",
            "InsertarDetalleTiqueteDos Detalle_Tiquete_Fruto id A",
            "InsertarEvaluacionCalidadCosecha EvaluacionCalidadCosecha - A",
            "InsertarEvaluacionCalidadDos EvaluacionCalidad - A",
            "InsertarFloresPolinizadasLineaMovil FloresPolinizadasLinea idTabla A",
            "InsertarGestionMovimientosVagonesAcopios tt_gestion_movimientos_vagones idTabla A",
            "InsertarGestionRecoleccionVagones tt_gestion_recoleccion_vagones idTabla A",
            "InsertarGuiasDesdeMovil ttg_guias idTabla A",
            "InsertarGuiasdetDesdeMovil ttg_guiasdet idTabla A",
            "InsertarInsumosAnimalDesdeMovil ttg_insumos_animal idTabla A",
            "InsertarLaboresAprobadasDos LaboresReportadas idTabla A",
            "InsertarLaboresCosechaDos LaboresReportadasTemporal pdmtId A",
            "InsertarLaboresReportadasTres LaboresReportadasTemporal pdmtId A",
            "InsertarLecturasPluviometros lecturasPluviometros idTabla A",
            "InsertarLotesDesdeMovil Lotes idTabla A",
            "InsertarMaterialDesdeMovil Material idTabla A",
            "InsertarMisionDrones MisionesDrones idTabla A",
            "InsertarMisionDronesDet MisionesDronesDetalle idTabla A",
            "InsertarNovedadTrabajadorUno novedadTrabajador idTabla A",
            "InsertarOrdenAgronomia OrdenAgronomia idTabla A",
            "InsertarOrdenDespacho ttb_ordenes_despacho_pt idTabla A",
            "InsertarPesoHistoricoDesdeMovil ttg_peso_historico_ganado idTabla A",
            "InsertarPlantacionesDesdeMovil Plantacion idTabla A",
            "InsertarProduccionLecheDesdeMovil ttg_produccion_leche idTabla A",
            "InsertarProductosControlDesdeMovil tt_productoscontroles idTabla A",
            "InsertarProdutoQuimicoAplicado ProdutoQuimicoAplicado paplId A",
            "InsertarProgramacionLabores ProgramacionLabores progId A",
            "InsertarProveedoresDesdeMovil Proveedor idTabla A",
            "InsertarRegistroIngresos tt_registro_ingresos idTabla A",
            "InsertarRegistroTractores RegistroTractores idTable A",
            "InsertarRegistroVehiculosPorteria tt_registro_vehiculos_porteria idTabla A",
            "InsertarReporteActivDet reporteActividadDetalle idTabla A",
            "InsertarReporteActivEnc reporteActividadEnc idTabla A",
            "InsertarReporteLinea tt_reporte_linea_proceso idTabla A",
            "InsertarReporteLineaDetalle tt_reporte_linea_proceso_detalle idTabla A",
            "InsertarReporteOperarioUno reporteOperario idTable A",
            "InsertarRespuestas tt_respuestas_encuesta idTabla A",
            "InsertarResultadoListaInspeccionDetalle tti_resultado_lista_inspeccion_detalle idTabla A",
            "InsertarResultadoListaInspeccionEncabezadoMovil tti_resultado_lista_inspeccion_encabezado idTabla A",
            "InsertarSiembraProgramaDesdeMovil SiembraPrograma idTabla A",
            "InsertarSolicitudProductosAlmacen SolicitudProductosAlmacen idTable A",
            "InsertarTiqueteCosechaTresMovil TiqueteCosecha idTabla A",
            "InsertarTt_form_dinamico_det_Uno tt_form_dinamico_det idTabla A",
            "InsertarTt_form_dinamico_enc tt_form_dinamico_enc idTabla A",
            "InsertarZonaPlantacionDesdeMovil ZonaPlantacion idTabla A",
            "insertarpuntosinteres tt_puntosinteres idTabla A",
            "insertarpuntosinteresdet tt_puntosinteresdet idTabla A",
    };

    /** Form uploads of files (photos, GPS tracks): stored under their name. */
    static final Set<String> ARCHIVOS = new HashSet<>(java.util.Arrays.asList(
            "guardarImagenesGuiasYAnimales", "InsertarImagenesCalidadMP", "guardarImagenesSanidad",
            "guardarImagenesEncuestas", "guardarImagenesFormulariosDinamicos", "guardarImagenesPInteres",
            "guardarArchivo"));

    /** Columns that carry a licence: always served as 0. */
    static final String[] LICENCIAS = {"licencia", "licpec", "licind"};

    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, String[]> descargas = new HashMap<>();
    private final Map<String, String[]> subidas = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tablas = new LinkedHashMap<>();
    private final Map<String, List<String>> columnas = new HashMap<>();
    private final Map<String, String> llaves = new HashMap<>();
    private final Map<String, byte[]> archivos = new LinkedHashMap<>();
    private final Set<String> fallando = new HashSet<>();
    private long grupoCuentaNueva = 1;

    private final int puertoPedido;
    private HttpServer http;

    public StandInServer(int puerto) {
        this.puertoPedido = puerto;
        for (String d : DESCARGAS) {
            String[] p = d.split(" ");
            descargas.put(p[0], p);
            llaves.putIfAbsent(p[1], p[2]);
        }
        for (String s : SUBIDAS) {
            String[] p = s.split(" ");
            subidas.put(p[0], p);
            llaves.putIfAbsent(p[1], p[2].equals("-") ? "_id" : p[2]);
        }
    }

    // ---------------------------------------------------------------- start / stop / inspect

    public static void main(String[] args) throws IOException {
        int puerto = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        StandInServer s = start(puerto);
        // The app's server setting (configuraciones.servidor) is this URL; a path before "ws/" may be added.
        System.out.println("Stand-in server: " + s.baseUrl());
    }

    /** Starts a server with the seed data on the given port (0 = a free one), loopback only. */
    public static StandInServer start(int puerto) throws IOException {
        StandInServer s = new StandInServer(puerto);
        s.cargarSemilla(leerSemilla());
        s.iniciar();
        return s;
    }

    public synchronized void iniciar() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puertoPedido), 0);
        http.createContext("/", this::atender);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the value for the app's server setting (it appends "ws/NAME"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Copy of the rows the server holds for the table. */
    public synchronized List<Map<String, Object>> rows(String tabla) {
        List<Map<String, Object>> copia = new ArrayList<>();
        for (Map<String, Object> fila : tablas.getOrDefault(tabla, Collections.emptyList())) {
            copia.add(new LinkedHashMap<>(fila));
        }
        return copia;
    }

    /** Adds (or replaces, by the table's key) a row, as if the company had entered it; returns its key value. */
    public synchronized Object put(String tabla, Map<String, Object> fila) {
        Map<String, Object> f = new LinkedHashMap<>(fila);
        String llave = llaves.getOrDefault(tabla, "_id");
        if (!positivo(f.get(llave))) {
            f.put(llave, siguienteId(tabla));
        }
        Map<String, Object> previa = buscar(tabla, llave, f.get(llave));
        if (previa != null) {
            previa.putAll(f);
        } else {
            tablas.computeIfAbsent(tabla, k -> new ArrayList<>()).add(f);
        }
        return f.get(llave);
    }

    /** Files received by the upload services, by stored path. */
    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(archivos);
    }

    /** While on, the named web service answers HTTP 500 (to try what a failed answer does). */
    public synchronized void setFailing(String servicio, boolean falla) {
        if (falla) fallando.add(servicio); else fallando.remove(servicio);
    }

    // ---------------------------------------------------------------- seed

    private static String leerSemilla() throws IOException {
        String ruta = System.getProperty("seed");
        InputStream in = ruta != null ? new java.io.FileInputStream(ruta)
                : StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            java.io.File f = new java.io.File("stubs/server/seed.json");
            in = new java.io.FileInputStream(f);
        }
        try (InputStream i = in) {
            return new String(leerTodo(i), StandardCharsets.UTF_8);
        }
    }

    /** Seed: {"columns": {table: [app columns]}, "grupoCuentaNueva": n, "tables": {table: [rows]}}. */
    public synchronized void cargarSemilla(String json) {
        Map<String, Object> semilla = GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        Object cols = semilla.get("columns");
        if (cols instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) cols).entrySet()) {
                List<String> lista = new ArrayList<>();
                for (Object c : (List<?>) e.getValue()) lista.add(String.valueOf(c));
                columnas.put(String.valueOf(e.getKey()), lista);
            }
        }
        if (semilla.get("grupoCuentaNueva") instanceof Number) {
            grupoCuentaNueva = ((Number) semilla.get("grupoCuentaNueva")).longValue();
        }
        Object tabs = semilla.get("tables");
        if (tabs instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) tabs).entrySet()) {
                for (Object fila : (List<?>) e.getValue()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> f = (Map<String, Object>) fila;
                    put(String.valueOf(e.getKey()), f);
                }
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void atender(HttpExchange ex) throws IOException {
        try {
            String ruta = ex.getRequestURI().getPath();
            Map<String, String> params = parametros(ex.getRequestURI().getRawQuery());
            byte[] cuerpo = leerTodo(ex.getRequestBody());
            String tipo = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (tipo.contains("x-www-form-urlencoded")) {
                params.putAll(parametros(new String(cuerpo, StandardCharsets.UTF_8)));
            }
            int ws = ruta.lastIndexOf("/ws/");
            if (ruta.endsWith("/geoserver/wfs")) {
                responder(ex, 200, "application/json", GSON.toJson(capaLotes(params)));
            } else if (ws >= 0) {
                String servicio = ruta.substring(ws + 4);
                boolean falla;
                synchronized (this) {
                    falla = fallando.contains(servicio);
                }
                if (falla) {
                    responder(ex, 500, "text/plain", "error");
                } else {
                    Object respuesta = servicio(servicio, params, cuerpo, tipo);
                    if (respuesta == null) {
                        responder(ex, 404, "text/plain", "no existe el servicio " + servicio);
                    } else {
                        responder(ex, 200, respuesta instanceof String ? "text/plain" : "application/json",
                                respuesta instanceof String ? (String) respuesta : GSON.toJson(respuesta));
                    }
                }
            } else {
                responder(ex, 404, "text/plain", "no existe " + ruta);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            responder(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void responder(HttpExchange ex, int estado, String tipo, String cuerpo) throws IOException {
        byte[] datos = cuerpo.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipo + "; charset=utf-8");
        ex.sendResponseHeaders(estado, datos.length == 0 ? -1 : datos.length);
        if (datos.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(datos);
            }
        }
    }

    /** Answer of a web service: a String (plain text), a List or Map (JSON), or null when unknown. */
    Object servicio(String nombre, Map<String, String> params, byte[] cuerpo, String tipo) {
        if (nombre.equals("test")) {
            return "OK";
        }
        if (nombre.equals("CrearCuenta")) {
            return crearCuenta(jsonCuerpo(cuerpo));
        }
        if (ARCHIVOS.contains(nombre)) {
            return guardarArchivo(nombre, params);
        }
        String[] subida = subidas.get(nombre);
        if (subida != null) {
            return subir(subida, jsonCuerpo(cuerpo));
        }
        String[] descarga = descargas.get(nombre);
        if (descarga != null) {
            return descargar(descarga, params);
        }
        return null;
    }

    // ---------------------------------------------------------------- downloads

    synchronized Object descargar(String[] d, Map<String, String> params) {
        String tabla = d[1];
        List<Map<String, Object>> filas = new ArrayList<>(tablas.getOrDefault(tabla, Collections.emptyList()));
        for (int i = 4; i < d.length; i++) {
            String valor = params.get("d" + (i - 4));
            if (valor == null || valor.isEmpty()) {
                continue;
            }
            String regla = d[i];
            if (regla.equals("e")) {
                filas.removeIf(f -> empresa(f) != null && !iguales(empresa(f), valor));
            } else if (regla.startsWith("c:")) {
                String col = regla.substring(2);
                filas.removeIf(f -> !iguales(f.get(col), valor));
            } else if (regla.startsWith("f:")) {
                String col = regla.substring(2);
                String desde = fecha(valor);
                filas.removeIf(f -> f.get(col) == null || fecha(String.valueOf(f.get(col))).compareTo(desde) <= 0);
            } else if (regla.equals("u")) {
                filas = usuariosDeLaEmpresa(valor, params.get("d" + (i - 3)));
            }
        }
        List<Map<String, Object>> salida = new ArrayList<>();
        for (Map<String, Object> f : filas) {
            salida.add(servir(tabla, f));
        }
        if (d[3].equals("O")) {
            Map<String, Object> objeto = new LinkedHashMap<>();
            for (int i = 0; i < salida.size(); i++) objeto.put(String.valueOf(i), salida.get(i));
            return objeto;
        }
        return salida;
    }

    /** Users of the company of the user whose login is d0; d1 must be the Base64 of that login. */
    private List<Map<String, Object>> usuariosDeLaEmpresa(String login, String base64) {
        List<Map<String, Object>> filas = new ArrayList<>();
        if (base64 != null && !base64.isEmpty()) {
            try {
                // Sent without URL encoding, so a '+' of the Base64 arrives as a space.
                String b64 = base64.trim().replace(' ', '+');
                if (!new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8).equals(login)) {
                    return filas;
                }
            } catch (IllegalArgumentException e) {
                return filas;
            }
        }
        Map<String, Object> usuario = buscar("usuarios", "updaLogin", login);
        if (usuario == null) {
            return filas;
        }
        for (Map<String, Object> f : tablas.getOrDefault("usuarios", Collections.emptyList())) {
            if (iguales(f.get("empId"), String.valueOf(usuario.get("empId")))) filas.add(f);
        }
        return filas;
    }

    /** The row as the app's table takes it: only its columns, licences 0, and synced. */
    private Map<String, Object> servir(String tabla, Map<String, Object> fila) {
        List<String> cols = columnas.get(tabla);
        Map<String, Object> f = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fila.entrySet()) {
            if (cols == null || cols.contains(e.getKey())) f.put(e.getKey(), e.getValue());
        }
        for (String l : LICENCIAS) {
            if (f.containsKey(l) || (cols != null && cols.contains(l))) f.put(l, 0);
        }
        if (cols != null && cols.contains("sync")) f.put("sync", 1);
        return f;
    }

    // ---------------------------------------------------------------- uploads

    synchronized Object subir(String[] s, Map<String, Object> cuerpo) {
        String tabla = s[1];
        String idCol = s[2].equals("-") ? null : s[2];
        String llave = llaves.getOrDefault(tabla, "_id");
        List<String> cols = columnas.get(tabla);
        List<Object> respuestaLista = new ArrayList<>();
        Map<String, Object> respuestaObjeto = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : cuerpo.entrySet()) {
            if (!(e.getValue() instanceof Map)) continue;
            @SuppressWarnings("unchecked")
            Map<String, Object> enviada = (Map<String, Object>) e.getValue();
            Object idTelefono = enviada.get("_id");
            Map<String, Object> fila = new LinkedHashMap<>(enviada);
            fila.remove("_id");
            Object id = idCol != null ? fila.get(idCol) : null;
            Map<String, Object> previa = positivo(id) ? buscar(tabla, idCol, id) : null;
            long sid = previa != null ? numero(id) : siguienteId(tabla);
            if (idCol != null) fila.put(idCol, sid);
            fila.put(llave, sid);
            if (fila.containsKey("sync") || (cols != null && cols.contains("sync"))) fila.put("sync", 1);
            for (String l : LICENCIAS) if (fila.containsKey(l)) fila.put(l, 0);
            if (fila.containsKey("actualizado")) fila.put("actualizado", 0);
            for (String c : new String[]{"fechaUpdate", "fecha_update"}) {
                if (fila.containsKey(c) || (cols != null && cols.contains(c))) fila.put(c, ahora());
            }
            if (previa != null) previa.putAll(fila); else tablas.computeIfAbsent(tabla, k -> new ArrayList<>()).add(fila);

            Map<String, Object> r = new LinkedHashMap<>();
            r.put("_id", positivo(idTelefono) ? (Object) numero(idTelefono) : idTelefono);
            if (idCol != null && (cols == null || cols.contains(idCol))) r.put(idCol, sid);
            if (enviada.containsKey("sync") || (cols != null && cols.contains("sync")) || s[3].equals("O")) r.put("sync", 1);
            if (enviada.containsKey("actualizado")) r.put("actualizado", 0);
            respuestaLista.add(r);
            respuestaObjeto.put(e.getKey(), r);
        }
        return s[3].equals("O") ? respuestaObjeto : respuestaLista;
    }

    // ---------------------------------------------------------------- special services

    /** ws/CrearCuenta: body {"1": {nombrePersona, telefono, correo, nombreEmpresa, nit, pais, region, municipio, ubicacion, usuario, contrasena}}. */
    synchronized Object crearCuenta(Map<String, Object> cuerpo) {
        Map<String, Object> datos = null;
        for (Object v : cuerpo.values()) if (v instanceof Map) { @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) v; datos = m; }
        List<Object> respuesta = new ArrayList<>();
        if (datos == null) {
            respuesta.add(error("No llegaron los datos de la cuenta."));
            return respuesta;
        }
        String[] obligatorios = {"nombrePersona", "nombreEmpresa", "nit", "usuario", "contrasena"};
        for (String c : obligatorios) {
            if (texto(datos.get(c)).isEmpty()) {
                respuesta.add(error("Falta el dato " + c + "."));
                return respuesta;
            }
        }
        String usuario = texto(datos.get("usuario"));
        if (buscar("Empresas", "empNit", texto(datos.get("nit"))) != null) {
            respuesta.add(error("Ya existe una empresa con el NIT " + texto(datos.get("nit")) + "."));
            return respuesta;
        }
        if (buscar("usuarios", "updaLogin", usuario) != null) {
            respuesta.add(error("El usuario " + usuario + " ya existe."));
            return respuesta;
        }
        long empId = siguienteId("Empresas");
        Map<String, Object> empresa = new LinkedHashMap<>();
        empresa.put("empId", empId);
        empresa.put("empCodigo", String.valueOf(empId));
        empresa.put("empNit", texto(datos.get("nit")));
        empresa.put("empNombre", texto(datos.get("nombreEmpresa")));
        empresa.put("licencia", 0);
        empresa.put("licpec", 0);
        empresa.put("licind", 0);
        for (String c : new String[]{"telefono", "correo", "pais", "region", "municipio", "ubicacion"}) {
            empresa.put(c, datos.get(c));
        }
        put("Empresas", empresa);

        Map<String, Object> trabajador = new LinkedHashMap<>();
        trabajador.put("traNombre", texto(datos.get("nombrePersona")));
        trabajador.put("traCodigo", usuario);
        trabajador.put("cedula", "");
        trabajador.put("estId", 1);
        trabajador.put("empId", empId);
        trabajador.put("fechaUpdate", ahora());
        Object traId = put("Trabajadores", trabajador);

        Map<String, Object> u = new LinkedHashMap<>();
        long updaId = siguienteId("usuarios");
        u.put("_id", updaId);
        u.put("updaId", updaId);
        u.put("updaLogin", usuario);
        u.put("usrPasword", BCrypt.hashpw(texto(datos.get("contrasena")), BCrypt.gensalt()));
        u.put("empId", empId);
        u.put("traId", traId);
        u.put("gusuId", grupoCuentaNueva);
        u.put("activoGPS", 0);
        u.put("seguimiento", 0);
        u.put("licencia", 0);
        u.put("licpec", 0);
        u.put("licind", 0);
        u.put("estId", 1);
        put("usuarios", u);

        Map<String, Object> r = new LinkedHashMap<>();
        r.put("empId", empId);
        respuesta.add(r);
        return respuesta;
    }

    private static Map<String, Object> error(String mensaje) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error", 1);
        r.put("mensaje", mensaje);
        return r;
    }

    /** Form fields base64Imagen/nombreImagen (or base64Archivo/nombreArchivo) and idEmpresa; answers the stored path, or "-1". */
    synchronized Object guardarArchivo(String servicio, Map<String, String> params) {
        String nombre = params.containsKey("nombreImagen") ? params.get("nombreImagen") : params.get("nombreArchivo");
        String contenido = params.containsKey("base64Imagen") ? params.get("base64Imagen") : params.get("base64Archivo");
        if (nombre == null || nombre.isEmpty() || contenido == null) {
            return "-1";
        }
        byte[] datos;
        try {
            // Android's Base64.DEFAULT breaks the text into lines.
            datos = Base64.getDecoder().decode(contenido.replaceAll("[\\r\\n]", ""));
        } catch (IllegalArgumentException e) {
            return "-1";
        }
        String ruta = servicio + "/" + texto(params.get("idEmpresa"))
                + (params.containsKey("idTrabajador") ? "/" + params.get("idTrabajador") : "") + "/" + nombre;
        archivos.put(ruta, datos);
        return ruta;
    }

    /** GeoServer WFS GetFeature of the lot layer: the company's lots that have coordenadas ("lon,lat;lon,lat;..."). */
    synchronized Map<String, Object> capaLotes(Map<String, String> params) {
        String filtro = params.getOrDefault("FILTER", "");
        // Only the first Literal in FILTER is read, and it is taken as a company id, whereas
        // GeoServer evaluates the whole OGC filter; this stub also ignores typeName, outputFormat
        // and every other request parameter.
        Matcher m = Pattern.compile("<Literal>([^<]*)</Literal>").matcher(filtro);
        String empId = m.find() ? m.group(1) : null;
        List<Object> features = new ArrayList<>();
        for (Map<String, Object> lote : tablas.getOrDefault("Lotes", Collections.emptyList())) {
            if (empId != null && !iguales(lote.get("empId"), empId)) continue;
            String coords = texto(lote.get("coordenadas"));
            if (coords.isEmpty() || coords.equals("null")) continue;
            List<Object> anillo = new ArrayList<>();
            for (String punto : coords.split(";")) {
                String[] xy = punto.trim().split(",");
                if (xy.length < 2) continue;
                List<Object> p = new ArrayList<>();
                p.add(Double.parseDouble(xy[0].trim()));
                p.add(Double.parseDouble(xy[1].trim()));
                anillo.add(p);
            }
            if (anillo.isEmpty()) continue;
            if (!anillo.get(0).equals(anillo.get(anillo.size() - 1))) anillo.add(anillo.get(0));
            Map<String, Object> geometria = new LinkedHashMap<>();
            geometria.put("type", "Polygon");
            geometria.put("coordinates", Collections.singletonList(anillo));
            Map<String, Object> props = new LinkedHashMap<>();
            props.put("id", texto(lote.get("idTabla")));
            props.put("Codigo", texto(lote.get("lotCodigo")));
            props.put("Lote", texto(lote.get("lotNombre")));
            props.put("Siembra", texto(lote.get("simId")));
            props.put("Material", texto(lote.get("matId")));
            props.put("Hectareas", texto(lote.get("lotHectarea")));
            props.put("Palm_Act", texto(lote.get("lotNumeroPalmas")));
            props.put("PPR", texto(lote.get("lotPPr")));
            props.put("empId", texto(lote.get("empId")));
            Map<String, Object> feature = new LinkedHashMap<>();
            feature.put("type", "Feature");
            feature.put("id", "lotes." + texto(lote.get("idTabla")));
            feature.put("geometry", geometria);
            feature.put("properties", props);
            features.add(feature);
        }
        Map<String, Object> capa = new LinkedHashMap<>();
        capa.put("type", "FeatureCollection");
        capa.put("totalFeatures", features.size());
        capa.put("features", features);
        return capa;
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> buscar(String tabla, String col, Object valor) {
        for (Map<String, Object> f : tablas.getOrDefault(tabla, Collections.emptyList())) {
            if (iguales(f.get(col), String.valueOf(valor))) return f;
        }
        return null;
    }

    private long siguienteId(String tabla) {
        long max = 0;
        String llave = llaves.getOrDefault(tabla, "_id");
        for (Map<String, Object> f : tablas.getOrDefault(tabla, Collections.emptyList())) {
            for (Object v : new Object[]{f.get(llave), f.get("_id"), f.get("idTabla")}) {
                if (positivo(v)) max = Math.max(max, numero(v));
            }
        }
        return max + 1;
    }

    /** The row's company: empId (some tables name it empid or empresa_id), or null. */
    private static Object empresa(Map<String, Object> fila) {
        for (String c : new String[]{"empId", "empid", "empresa_id"}) {
            if (fila.containsKey(c)) return fila.get(c);
        }
        return null;
    }

    private static boolean iguales(Object valor, String otro) {
        if (valor == null) return false;
        String a = String.valueOf(valor).trim();
        String b = otro.trim();
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean positivo(Object v) {
        if (v == null) return false;
        try {
            return Double.parseDouble(String.valueOf(v).trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static long numero(Object v) {
        return (long) Double.parseDouble(String.valueOf(v).trim());
    }

    private static String texto(Object v) {
        return v == null ? "" : String.valueOf(v).trim();
    }

    /** A date as yyyy-MM-dd HH:mm:ss text, so that later dates compare greater. */
    private static String fecha(String valor) {
        return valor.trim().replace('T', ' ');
    }

    private static String ahora() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Map<String, Object> jsonCuerpo(byte[] cuerpo) {
        String texto = new String(cuerpo, StandardCharsets.UTF_8).trim();
        if (texto.isEmpty()) return new LinkedHashMap<>();
        Map<String, Object> m = GSON.fromJson(texto, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        return m == null ? new LinkedHashMap<>() : m;
    }

    private static Map<String, String> parametros(String consulta) {
        Map<String, String> p = new LinkedHashMap<>();
        if (consulta == null || consulta.isEmpty()) return p;
        for (String par : consulta.split("&")) {
            int i = par.indexOf('=');
            String k = i < 0 ? par : par.substring(0, i);
            String v = i < 0 ? "" : par.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static byte[] leerTodo(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
