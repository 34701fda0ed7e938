/*
 * Sends the records captured on the device through tablasOperacionalesSinc and refreshes reference
 * tables through tablasSincronizar, deciding module by module through
 * Util.validaraPermisosUsuarioModulo whether each step runs. A check that returns a non-null array
 * lets its step run; a null result skips it. sincronizacionGeneral runs the full operational
 * sequence, the dynamic-form uploads, and then sincronizarMaestros. sincronizarOperacionales
 * repeats the same operational sequence without the master download, and
 * sincronizacionPersonalizada runs one of two small fixed jobs chosen by number. The static
 * idTrabajador array is reloaded when the general, operational and master methods start, and it
 * supplies the third argument of every permission check.
 */
package siam.sigaind.com.siiam.Database;

import android.content.Context;
import android.util.Log;

import siam.sigaind.com.siiam.General.Util;

/**
 * Has no instance state: every method is static, and the only thing they share is idTrabajador.
 * Because of that, which method ran last decides which user data the permission checks see.
 */
public class SincronizarBBDD {

    /**
     * Filled from Util.recuperarDatosUsuario each time sincronizacionGeneral, sincronizarMaestros
     * or sincronizarOperacionales starts. Only element 2 is ever read, as the third argument of
     * each permission check. sincronizacionPersonalizada neither reads nor writes it. Being
     * static, the value loaded by one call stays visible to every later call until it is reloaded.
     */
    static int idTrabajador[];

/*
Sincronización general todos los módulos
 */
    public static String sincronizacionGeneral(Context context)

    {

        // Reloaded at the start of every run, so the checks below use the data stored for the
        // current user. If this returns null, the first idTrabajador[2] below throws
        // NullPointerException. If it returns an array of fewer than three elements, that access
        // throws ArrayIndexOutOfBoundsException. In either case no upload runs.
        idTrabajador=Util.recuperarDatosUsuario(context);



        Log.i("Seguimiento","Iniciaremos la sincronizacion de tablas operacionales");


/*
Sincronización de cosecha
 */
        int permisoCosecha[]=Util.validaraPermisosUsuarioModulo(context,"106",idTrabajador[2]);
        int permisoLaCosecha[]=Util.validaraPermisosUsuarioModulo(context,"107",idTrabajador[2]);
        int permisoTCosecha[]=Util.validaraPermisosUsuarioModulo(context,"112",idTrabajador[2]);

        // Harvest uploads run when any of modules 106, 107 or 112 is granted. They go in a fixed
        // order: tickets, ticket details, harvest labours, then tractor records.
        // sincronizarOperacionales repeats this order. The 106 and 107 results are reused further
        // down to gate the activity report, but the 112 result is not.
        if(permisoCosecha!=null || permisoLaCosecha!=null	|| permisoTCosecha!=null ){

            Log.i("Seguimiento","Sincronizaremos datos de Cosecha");

            //Insertamos los tiquetes de cosecha
            tablasOperacionalesSinc.SincronizarTiqueteCosecha(context);
            //Insertamos los detalles de cada tiquete de cosecha
            tablasOperacionalesSinc.SincronizarDetalleTiquete(context);
            //Insertamos las labores de la cosecha
            tablasOperacionalesSinc.SincronizarLaboresCosecha(context);
            //Insertamos los registros de tractores
            tablasOperacionalesSinc.SincronizarRegistroTractores(context);

        }

        // Module 161 alone gates the temporary harvest detail upload, independent of the
        // 106/107/112 block above. A user can therefore send temporary details without tickets, or
        // tickets without temporary details.
        int permisoRAR[] = Util.validaraPermisosUsuarioModulo(context, "161",idTrabajador[2]);

        if(permisoRAR != null){

            Log.i("Seguimiento","Sincronizaremos datos de Detalle temporal Cosecha");

            tablasOperacionalesSinc.SincronizarDetalleTemporalCosecha(context);

        }


        int permisoFPL[] = Util.validaraPermisosUsuarioModulo(context, "163",idTrabajador[2]);


        // Module 163 gates the pollinated-flowers-per-line upload. In sincronizarMaestros the same
        // module also gates the chemical product group and the FloresPolinizadasLinea download.
        if(permisoFPL != null){

            Log.i("Seguimiento","Sincronizaremos datos de FloresPolinizadasLinea");

            //Insertamos las flores Polinizadas por linea de cosecha
            tablasOperacionalesSinc.SincronizarFloresPolinizadasLinea(context);

        }

        int permisosOrdenes2[] = Util.validaraPermisosUsuarioModulo(context, "160",idTrabajador[2]);

        // Module 160 gates the agronomy order upload here. sincronizacionPersonalizada option 2
        // calls the same upload with no permission check at all.
        if(permisosOrdenes2 != null){

            Log.i("Seguimiento", "Sincronización Operacional ORDENES DE AGRONOMÍA");

            //Insertamos las ordenes de trabajo
            tablasOperacionalesSinc.SincronizarOrdenesAgronomia(context);
        }

/*
Sincronización labores reportadas
 */
        int permisosReportes[] = Util.validaraPermisosUsuarioModulo(context, "100", idTrabajador[2]);

        // Module 100 sends both reported and approved labours. Module 167 is queried only when 100
        // is missing, and then only InsertarLaboresAprobadas runs. Example: a user with 167 but
        // not 100 sends approvals only. A user holding both takes this first branch, so 167 is
        // never queried for them.
        if(permisosReportes != null){

            Log.i("Seguimiento", "Sincronizaremos datos de labores");

            //Insertamos las labores reportadas (cualquier actividad)
            tablasOperacionalesSinc.InsertarLaboresReportadas(context);

            //Insertamos las labores asistencia (sólo como asistencia)
            tablasOperacionalesSinc.InsertarLaboresAprobadas(context);
        }else{
            int permisosAsistencia[] = Util.validaraPermisosUsuarioModulo(context, "167", idTrabajador[2]);
            if(permisosAsistencia!=null){

                Log.i("Seguimiento", "Sincronizaremos datos de labores asistencia");

                tablasOperacionalesSinc.InsertarLaboresAprobadas(context);
            }
        }


/*
Sincronización programación de labores
 */
        int permisosDia[] = Util.validaraPermisosUsuarioModulo(context, "124",idTrabajador[2]);

        // Needs two things: module 124, and configuration key 21 read through Util.ValorConfig.
        // The configuration value is read only after 124 is granted.
        if(permisosDia != null){

            //La programacion solo se envia si la configuracion 21 vale "Si"
            String program = Util.ValorConfig(context,"21");
            // contentEquals compares characters exactly, so only the three-character value Si
            // passes. A stored si or SI does not match, and the labour programme is then not sent.
            if(program.contentEquals("Si")){

                Log.i("Seguimiento","Sincronizaremos la programacion de labores");
                //Insertamos las programaciones de labores
                tablasOperacionalesSinc.SincronizarProgramacionLabores(context);

            }
        }

/*
Sincronización Solicitud productos de almacén
 */
        int permisosAlmacen1[] = Util.validaraPermisosUsuarioModulo(context, "149",idTrabajador[2]);

        // Module 149 gates the warehouse product request upload. No log line is written for this
        // step, unlike most blocks around it.
        if(permisosAlmacen1 != null){

            //Insertamos las solicitudes de productos al almacen
            tablasOperacionalesSinc.SincronizarSolicitudProductosAlmacen(context);

        }


/*

Sincronización ciclo riego
 */
        int permisosRiego[] = Util.validaraPermisosUsuarioModulo(context,"122",idTrabajador[2]);

        // Module 122 gates the irrigation cycle upload. The same module gates the CicloRiego
        // download in sincronizarMaestros.
        if(permisosRiego != null){
            Log.i("Seguimiento", "Sincronizaremos datos del ciclo de riego");

            //Insertamos los riegos realizados
            tablasOperacionalesSinc.SincronizarCicloRiego(context);
        }

/*
Sincronización ciclo censo plagas
 */
        int permisosPlagas[] = Util.validaraPermisosUsuarioModulo(context,"101",idTrabajador[2]);

        // Module 101 sends the pest census photos before the censuses with their details.
        // sincronizarOperacionales keeps the same order.
        if(permisosPlagas != null){
            Log.i("Seguimiento", "Sincronizaremos datos de plagas");

            // Ahora las fotos
            tablasOperacionalesSinc.SincronizarFotosCensoPlagas(context);

            // Ahora los censos plaga con sus detalles
            tablasOperacionalesSinc.SincronizarCensoPlagas(context);
        }

/*
Sincronización ciclo censo enfermedad
 */
        int permisosEnf[] = Util.validaraPermisosUsuarioModulo(context,"102",idTrabajador[2]);
        // Concatenating an int[] into a String prints null or the array's type-and-hash text,
        // never its elements. This line therefore shows only whether module 102 returned
        // something.
        Log.i("Seguimiento", "Permisos para cargar los censos de enfermedad: "+permisosEnf);

        // Module 102 drives two separate blocks: the disease census upload here, and the sanitary
        // control upload just below. Photos go first, then the censuses with their details.
        if(permisosEnf != null){

            Log.i("Seguimiento", "Sincronizaremos datos de Enfermedades");

            //Insertamos las fotos de los censos de enfermedades
            tablasOperacionalesSinc.SincronizarFotosCensoEnfermed(context);

            // Ahora los censos de enfermedad con sus detalles
            tablasOperacionalesSinc.SincronizarCensoEnfermedad(context);
        }

/*
Sincronización ciclo control sanitario
 */
        if(permisosEnf != null){

            // Still governed by permisosEnf from module 102, since sanitary controls have no check
            // of their own on this side. Controls are sent first, then the products used in them.
            // In sincronizarMaestros, the control download depends on module 152 instead.
            Log.i("Seguimiento", "Sincronizaremos datos de controles sanitarios");

            //Insertamos los controles sanitarios
            tablasOperacionalesSinc.SincronizarControlesSanitario(context);

            //Insertamos los productos utilizados en los controles sanitarios
            tablasOperacionalesSinc.SincronizarProductosControles(context);
        }

/*
Sincronización ciclo censo rhynchophorus
 */
        int permisosRhyn[] = Util.validaraPermisosUsuarioModulo(context,"104", idTrabajador[2]);

        // Module 104 gates the Rhynchophorus census upload. sincronizarMaestros checks 104 and
        // then falls back to 111 for the trap table.
        if(permisosRhyn != null){

            Log.i("Seguimiento", "Sincronizaremos datos de Rhynchophorus");

            //Insertamos los censos de cucarrón de palma
            tablasOperacionalesSinc.SincronizarCensoRhynchop(context);
        }

/*
Sincronización ciclo cosecha
 */
        int permisosCicCos[] = Util.validaraPermisosUsuarioModulo(context, "108", idTrabajador[2]);
        // This message is written whether or not module 108 is granted. Only the harvest cycle
        // upload below depends on the check.
        Log.i("Seguimiento", "Sincronizaremos datos de Ciclos Cosecha");

        if(permisosCicCos != null){

            // Insertamos toda la info de cada cosecha
            tablasOperacionalesSinc.SincronizarCicloCosecha(context);
        }


/*
Sincronización censo producción
 */
        int permisoCens[] = Util.validaraPermisosUsuarioModulo(context, "123", idTrabajador[2]);

        // Module 123 gates the production census upload. It is the only use of 123 in this class.
        if(permisoCens != null){
            Log.i("Seguimiento", "Sincronizaremos datos de Censo Produccion");

            //Insertamos el censo de producción
            tablasOperacionalesSinc.SincronizarCensoProduccion(context);
        }

/*
Sincronización evaluacion calidad cosecha
 */
        int permisoEvaCosa[] = Util.validaraPermisosUsuarioModulo(context, "127", idTrabajador[2]);

        // Module 127 gates the harvest quality evaluation upload. The same module gates the
        // download of harvest evaluation criteria in sincronizarMaestros.
        if(permisoEvaCosa != null){
            Log.i("Seguimiento", "Sincronizaremos datos de EvaluacionCalidadCosecha");

            //Insertamos la evaluacion calidad de cada cosecha
            tablasOperacionalesSinc.SincronizarEvaluacionCalidadCosecha(context);
        }

/*
Sincronización evaluacion calidad
 */
        int permisoEvaCa[] = Util.validaraPermisosUsuarioModulo(context, "128", idTrabajador[2]);

        // Module 128 gates the quality evaluation upload. In sincronizarMaestros it also brings
        // chemical products along with the evaluation tables.
        if(permisoEvaCa != null){
            Log.i("Seguimiento", "Sincronizaremos datos de EvaluacionCalidad");

            tablasOperacionalesSinc.SincronizarEvaluacionCalidad(context);
        }

/*
Sincronización reporte operario
 */
        int permisoOper[] = Util.validaraPermisosUsuarioModulo(context, "129", idTrabajador[2]);

        // Module 129 gates the operator report upload. It is used only on the operational side.
        if(permisoOper != null){
            Log.i("Seguimiento", "Sincronizaremos datos de reporteOperario");

            //Insertamos los reportes del operario
            tablasOperacionalesSinc.SincronizarReporteOperario(context);
        }


/*
Sincronización reporte actividades
 */

        Log.i("Seguimiento", "Sincronizaremos datos de REPORTE ACTIVIDADES");

        // The message above is logged unconditionally. The actual gate combines this 131 result
        // with two results already held from the harvest block.
        int permisoReActiv[] = Util.validaraPermisosUsuarioModulo(context,"131",idTrabajador[2]);

        // Activity reports go up when module 131 is granted or when either harvest permission, 106
        // or 107, is granted. Module 112 opens the harvest uploads but does not open these. The
        // header is sent before its detail rows. Example: a user with only 112 sends tickets but
        // no activity report.
        if(permisoCosecha!=null|| permisoLaCosecha!=null|| permisoReActiv!=null){

            //Insertamos el encabezado de reporte actividades
            tablasOperacionalesSinc.SincronizarReporteActivEnc(context);

            //Insertamos el detalle de reporte actividades
            tablasOperacionalesSinc.SincronizarReporteActivDetalle(context);

        }

        int permisosPI[] = Util.validaraPermisosUsuarioModulo(context, "134",idTrabajador[2]);

        // Module 134 sends points-of-interest photos first, then the headers, then the detail
        // rows. sincronizarMaestros checks 134 separately for each of its three point-of-interest
        // tables.
        if(permisosPI != null){

            Log.i("Seguimiento","Sincronizaremos datos Puntos Interes");
            //Insertamos las fotos de puntos de interes
            tablasOperacionalesSinc.SincronizarFotosPuntosInteres(context);

            //Insertamos el encabezado de puntos de interes
            tablasOperacionalesSinc.SincronizarPuntosInteres(context);

            //Insertamos el detalle de puntos de interes
            tablasOperacionalesSinc.SincronizarPuntosInteresDet(context);

        }

/*
Sincronización proveedores
 */
        int permisosProv2[] = Util.validaraPermisosUsuarioModulo(context, "146", idTrabajador[2]);

        // Module 146 gates this upload and also the provider download in sincronizarMaestros. The
        // two sides therefore always agree for a given user.
        if(permisosProv2 != null){

            //Subimos los nuevos proveedores creados en el dispositivo
            tablasOperacionalesSinc.SincronizarProveedoresAWeb(context);

        }
/*
Sincronización plantaciones
 */
        int permisoPla[] = Util.validaraPermisosUsuarioModulo(context, "147", idTrabajador[2]);

        // Module 147 gates the plantation upload. In sincronizarMaestros, the plantation download
        // depends instead on the check made with a null module argument.
        if(permisoPla != null){

            //Se sube las nuevas plantaciones
            tablasOperacionalesSinc.SincronizarPlantacionesAWeb(context);


        }
/*
Consulta de permisos de siembras, erradicación y planeación de la siembra
 */
        Util.validaraPermisosUsuarioModulo(context, "143", idTrabajador[2]);
        Util.validaraPermisosUsuarioModulo(context, "145", idTrabajador[2]);
        Util.validaraPermisosUsuarioModulo(context, "144", idTrabajador[2]);

/*
Sincronización lotes
 */

        int permisoLotes[] = Util.validaraPermisosUsuarioModulo(context, "148", idTrabajador[2]);

        if(permisoLotes != null){

            // Under module 148, the sowing programme, material and plantation-zone data go up
            // before the lots, in that order. sincronizarMaestros downloads the matching zone,
            // sowing programme and material tables without an if statement around them.
            tablasOperacionalesSinc.SincronizarSiembraProgramaAWeb(context);
            tablasOperacionalesSinc.SincronizarMaterialAWeb(context);
            tablasOperacionalesSinc.SincronizarZonaPlantacionAWeb(context);
            //Se sube los nuevos lotes
            tablasOperacionalesSinc.SincronizarLotesAWeb(context);

        }


/*
Ganadería
 */
        Log.i("Seguimiento", "Sincronizaremos ganaderia");


        // Livestock uploads follow. Module 136 sends new animal photos before the animal records
        // themselves.
        int permisosAnimales[] = Util.validaraPermisosUsuarioModulo(context, "136", idTrabajador[2]);

        if(permisosAnimales != null){

            //Se sube las fotos de los nuevos animales
            tablasOperacionalesSinc.SincronizarFotosAnimalesAWeb(context);

            //Se sube los nuevos animales
            tablasOperacionalesSinc.SincronizarGanaderiaAnimalesAWeb(context);

        }


        // Each livestock table below has its own module: 137 weights, 138 milk, 140 inputs, 141
        // category changes, 142 movement guides. Example: a user with 138 but not 137 sends milk
        // production and skips weight history. The same module numbers gate the matching downloads
        // in sincronizarMaestros.
        int permisosPHistoricos[] = Util.validaraPermisosUsuarioModulo(context, "137", idTrabajador[2]);

        if(permisosPHistoricos != null){

            //Se sube el peso histórico de los nuevos animales
            tablasOperacionalesSinc.SincronizarPesoHistoricoAnimalesAWeb(context);

        }


        int permisosPLeches[] = Util.validaraPermisosUsuarioModulo(context, "138", idTrabajador[2]);

        if(permisosPLeches != null){

            //Se sube la producción de leche de los nuevos animales
            tablasOperacionalesSinc.SincronizarProduccionLecheAnimalesAWeb(context);

        }

        int permisosInsumos[] = Util.validaraPermisosUsuarioModulo(context, "140", idTrabajador[2]);

        if(permisosInsumos != null){

            //Se sube los insumos de los nuevos animales
            tablasOperacionalesSinc.SincronizarInsumosAnimalesAWeb(context);

        }


        int permisosCategorias[] = Util.validaraPermisosUsuarioModulo(context, "141", idTrabajador[2]);

        if(permisosCategorias != null){

            //Se sube las nuevas categorías animales
            tablasOperacionalesSinc.SincronizarCambioCategoriaAnimalesAWeb(context);

        }

        int permisosGuias[] = Util.validaraPermisosUsuarioModulo(context, "142", idTrabajador[2]);

        // Module 142 sends guide photos, then the guides, then the guide detail rows, in that
        // order.
        if(permisosGuias != null){

            //Se sube las fotos de las nuevas guías animales
            tablasOperacionalesSinc.SincronizarFotosGuiasAWeb(context);


            //Se sube las nuevas guías de movilización animales
            tablasOperacionalesSinc.SincronizarGuiasAnimalesAWeb(context);

            //Se sube el detalle de las nuevas guías de movilización animales
            tablasOperacionalesSinc.SincronizarGuiasDetalleAWeb(context);

        }

/*
Sincronización ausentismo trabajadores
 */

        int permisoAusen[] = Util.validaraPermisosUsuarioModulo(context, "133", idTrabajador[2]);

        // Module 133 gates the worker absence upload. This module has no matching download in
        // sincronizarMaestros.
        if(permisoAusen != null){

            Log.i("Seguimiento", "Sincronizaremos datos de novedadTrabajador");

            //Insertamos los ausentismos de trabajadores
            tablasOperacionalesSinc.SincronizarAusentismos(context);

        }

/*
Sincronización lecturas pluviometros
 */

        int permisosPluvisA[] = Util.validaraPermisosUsuarioModulo(context, "132", idTrabajador[2]);

        // Module 132 gates the rain gauge reading upload. The gauge table itself is downloaded
        // under the same module in sincronizarMaestros.
        if(permisosPluvisA != null){

            Log.i("Seguimiento", "Sincronizaremos datos de lecturasPluviometros");

            //Insertamos las lecturas de pluviometros
            tablasOperacionalesSinc.SincronizarlecturasPluviometros(context);

        }


/*
Sincronización encuestas
 */

        int permisosEncuestas[] = Util.validaraPermisosUsuarioModulo(context, "151", idTrabajador[2]);

        // Module 151 runs four survey steps in a fixed sequence: assignment upload, answer upload,
        // updateTablaAsignaciones on the local table, and finally answer photos.
        // sincronizarOperacionales repeats exactly this order.
        if(permisosEncuestas != null){

            //Subimos las asignaciones de encuestas
            tablasOperacionalesSinc.SincronizarAsignacionesAWeb(context);
            //Subimos las respuestas a las encuestas
            tablasOperacionalesSinc.SincronizarRespuestasAWeb(context);
            //Actualizamos la tabla de asignaciones
            tablasOperacionalesSinc.updateTablaAsignaciones(context);
            //Subimos las fotos de las nuevas respuestas a las encuestas
            tablasOperacionalesSinc.SincronizarFotosEncuestas(context);

        }


/*
Sincronización Evaluación Materia Prima
 */
        Log.i("Seguimiento", "Sincronizacion Evaluación Materia Prima");

        int permisosEvMP[] = Util.validaraPermisosUsuarioModulo(context, "154", idTrabajador[2]);

        // Module 154 sends raw material evaluation photos, then headers, then detail rows. The
        // same module also gates the vehicle download and the five raw material tables in
        // sincronizarMaestros.
        if(permisosEvMP != null){

            //Insertamos la fotografía evaluacion materia prima
            tablasOperacionalesSinc.SincronizarFotosCalidadMPaWeb(context);

            //Insertamos el encabezado evaluacion materia prima
            tablasOperacionalesSinc.SincronizarCalidadMPEnc(context);

            //Insertamos los detalles de la evaluacion materia prima
            tablasOperacionalesSinc.SincronizarCalidadMPDet(context);

        }

/*
Sincronización Misiones Drones
 */
        Log.i("Seguimiento", "Sincronización Mision Drones");


            //Insertamos las misiones de drones
            tablasOperacionalesSinc.SincronizarMisionDronesAWeb(context);

            //Insertamos los detalles de las misiones de drones
            tablasOperacionalesSinc.SincronizarMisionDronesDetAWeb(context);



/*
Sincronización proceso materia prima
 */

        int permisosmateriaPrimaLinea[] = Util.validaraPermisosUsuarioModulo(context,"155",idTrabajador[2]);

        // Module 155 gates the line report header and its detail rows. The drone mission calls
        // just before this block run for every user, with no module check.
        if(permisosmateriaPrimaLinea != null){

            //Insertamos el encabezado reporte linea
            tablasOperacionalesSinc.SincronizarReporteLineaAWeb(context);

            //Insertamos el detalle reporte linea
            tablasOperacionalesSinc.SincronizarReporteLineaDetalleAWeb(context);

        }

/*
Sincronización tanque aceite
 */

        int permisoTanAceite[] = Util.validaraPermisosUsuarioModulo(context,"156",idTrabajador[2]);

        // Module 156 gates the tank gauging upload. The tank table download uses the same module.
        if(permisoTanAceite != null){

            //Insertamos los aforos de tanques
            tablasOperacionalesSinc.SincronizarAforoTanquesAWeb(context);


        }


/*
Sincronización Registro de vehiculos en la porteria
 */

        int permisoPorteria[] = Util.validaraPermisosUsuarioModulo(context,"157",idTrabajador[2]);

        // Module 157 gates the gatehouse vehicle record upload. The matching download uses the
        // same module.
        if(permisoPorteria != null){

            //Insertamos los registros de vehiculos en la porteria
            tablasOperacionalesSinc.SincronizarRegistroVehiculosPorteriaAWeb(context);


        }


/*
Sincronización de ordenes de despacho
 */

        int permisoOrdenDespacho[] = Util.validaraPermisosUsuarioModulo(context,"158",idTrabajador[2]);
        // Module 158 sends dispatch orders, then the inspection list result header, then its
        // detail rows. The same module also counts toward the vehicle download in
        // sincronizarMaestros.
        if(permisoOrdenDespacho != null){

            //Insertamos las ordenes de despacho
            tablasOperacionalesSinc.SincronizarOrdenDespachoAWeb(context);

            //Insertamos el encabezado del resultado de la lista de inspeccion
            tablasOperacionalesSinc.SincronizarResultadoListaInspeccionEncabezado(context);

            //Insertamos el detalle del resultado de la lista de inspeccion
            tablasOperacionalesSinc.SincronizarResultadoListaInspeccionDetalle(context);


        }

/*
Sincronización registro ingresos
 */

        int permisoRegIngresos[] = Util.validaraPermisosUsuarioModulo(context,"159",idTrabajador[2]);
        // Module 159 gates the entry record upload and the matching download.
        if(permisoRegIngresos != null){

            //Insertamos el registro de ingresos
            tablasOperacionalesSinc.SincronizarRegistroIngresos(context);


        }

/*
Sincronización gestión de acopios
 */

        int permisoGestionAcopios[] = Util.validaraPermisosUsuarioModulo(context,"162",idTrabajador[2]);
        // Module 162 sends the wagon collection master records before the wagon movements. The
        // matching download also takes collection centres under the same module.
        if(permisoGestionAcopios != null){

            //Insertamos el encabezado maestro de recoleccion de vagones
            tablasOperacionalesSinc.SincronizarGestionRecoleccionVagones(context);

            //Insertamos el encabezado de movimiento vagones de recoleccion
            tablasOperacionalesSinc.SincronizarGestionMovimientosVagonesAcopios(context);

        }
/*
Sincronización archivo coordenadas
  */

        Log.i("Seguimiento", "Sincronizacion archivo coordenadas");
        //Insertamos la lista de coordenadas de posicion automatica
        tablasOperacionalesSinc.SincronizarCoordenadasTrabajador(context);

        // The coordinate upload just above runs for every user with no module check. The log line
        // here records only progress.
        Log.i("Seguimiento", "Sincronizaremos  MISIONES");

        /*** FIN Sincronización de tablas *************/
        Log.e("FIN", "FIN SINCRONIZACION OPERACIONALES");
        /*******************FORMULARIOS DINAMICOS******************/
        Log.i("Seguimiento","Sincronizaremos datos formularios dinamicos");

        //Insertamos los encabezados de los formularios dinamicos
        tablasOperacionalesSinc.SincronizarTt_form_dinamico_enc(context);

        //Insertamos los detalles de los formularios dinamicos
        tablasOperacionalesSinc.SincronizarTt_form_dinamico_det(context);

        //Insertamos las fotos de los formularios dinamicos
        tablasOperacionalesSinc.SincronizarFotosFormulariosDinamicos(context);

        //En seguida, hacemos repeticion de la insercion de los maestros
        sincronizarMaestros(context);

        // The dynamic-form header, detail and photo uploads above run unconditionally.
        // sincronizarMaestros then reloads idTrabajador and downloads the master tables. Its
        // String result is dropped here.
        Log.e("Seguimiento","Terminamos la sincronizacion de tablas operacionales");

        // Always null, whatever the uploads or the master download did. A caller cannot learn the
        // outcome of the run from the return value.
        return null;
    }


    /*
    Este método realiza una sincronizacion fragmentada, es decir, elegimos
    que módulo deseamos Sincronizar y por ello llamamos a los procedimientos
    necesarios.
     */
    public static String sincronizacionPersonalizada(Context context, int opcion){

        // Only options 1 and 2 do anything. Any other number matches no case, and the method
        // returns null without calling anything. Neither case checks permissions or loads
        // idTrabajador.
        switch (opcion){
            case 1:
/*
Carga la tabla censoenfermedad.
 */
                Log.i("Seguimiento","Sincronizaremos datos censo enfermedad");
                // Option 1 only downloads the disease census table. The log line after it reuses
                // the master-table message.
                tablasSincronizar.CensoEnfermedad(context);
                Log.e("Seguimiento","Terminamos la sincronizacion de tabla maestra");

                break;

            case 2:

/*
Sube las ordenes de agronomia y actualiza la tabla de ordenes.
 */
                Log.i("Seguimiento","Sincronizaremos datos ordenes de agronomia");
                // Option 2 sends the agronomy orders first and then calls
                // tablaOrdenAgronomiaRestar. The local order table is therefore adjusted only
                // after the upload has been attempted.
                tablasOperacionalesSinc.SincronizarOrdenesAgronomia(context);
                tablasSincronizar.tablaOrdenAgronomiaRestar(context);
                Log.e("Seguimiento","Terminamos la sincronizacion de tabla maestra");
                break;

        }

        // Returns null for every option, including numbers that no case handles.
        return null;
    }


    /**
     * Downloads reference tables through tablasSincronizar. Users, permissions and harvest
     * configuration always come down; most other groups come down only when their module checks
     * return non-null. Several groups have a fallback module that is checked only when the first
     * one fails: labours (105/112), chemicals (105), pests (109), traps (111) and diseases (110).
     * Country, region and municipality load only while their local tables are empty. Unlike the
     * other methods here, it returns the value of another call, FormDinamicoProveedores, rather
     * than a literal null.
     */
    public static String sincronizarMaestros(Context context) {
        /***
         * Permisos para las tablas maestras
         *******************/

        idTrabajador = Util.recuperarDatosUsuario(context);

        // Users and permissions are downloaded first, so every module check in this method runs
        // after the permission download has been attempted.
        Log.i("Seguimiento", "=========== INICIAREMOS LA DESCARGA DE LOS MAESTROS=============================");

    /*
    Sincroiza la tabla Usuarios
     */
        tablasSincronizar.tablaUsuarios(context);

    /*
    Sincroiza la tabla Permisos
     */
        tablasSincronizar.tablaPermisos(context);


    /*
    Sincroiza la tabla de la configuracion de labores de cosecha
     */
        tablasSincronizar.tablaconfigCosecha(context);

    /*
    Sincroiza la tabla Lotes
     */
        int permisoLotes[] = Util.validaraPermisosUsuarioModulo(context, null, idTrabajador[2]);
        // A single check, made with a null module argument, gates three downloads: lots, lot
        // polygons and plantations. Its result is kept in permisoLotes, so either all three run or
        // none does.
        if (permisoLotes != null)
            tablasSincronizar.tablaLotes(context);
        // The lot polygons (WFS layer) that the map screens read from PoligonosLotes
        if (permisoLotes != null)
            tablasSincronizar.tablaCoordenadasLotes(context);



    /*
    Sincroiza la tabla Plantacion
     */
        if (permisoLotes != null)
            tablasSincronizar.tablaPlantacion(context);


    /*
    Sincroiza la tabla Presupuesto labores
     */
        tablasSincronizar.tablaPresupuestoLabores(context);

    /*
    Sincroiza la tabla ZonaPlantacion
     */
        Util.validaraPermisosUsuarioModulo(context, "143", idTrabajador[2]);

        // Zone, certification, sowing programme and material tables download for every user; no if
        // statement guards these calls. The presupuesto labores table above is also unconditional.
        tablasSincronizar.tablaZonaPlantacion(context);


    /*
    Sincroiza la tabla Certificaciones
     */
        tablasSincronizar.tablaCertificaciones(context);

    /*
    Sincroiza la tabla SiembraPrograma
     */
        Util.validaraPermisosUsuarioModulo(context, "144", idTrabajador[2]);

        tablasSincronizar.tablaSiembraPrograma(context);


    /*
    Sincroiza la tabla Material
     */
        Util.validaraPermisosUsuarioModulo(context, "145", idTrabajador[2]);

        tablasSincronizar.tablaMaterial(context);

    /*
    Sincroiza la tabla Proveedor
     */
        int permisoProv[] = Util.validaraPermisosUsuarioModulo(context, "146", idTrabajador[2]);

        // Module 146 gates the provider download, matching the provider upload on the operational
        // side.
        if (permisoProv != null) {
            tablasSincronizar.tablaProveedor(context);
        }


        // The labour permissions read here (100, 107, 106, 131, 355) are also reused later.
        // permisoReportes and permisoRepAct help gate the chemical product group further down.
        int permisoReportes[] = Util.validaraPermisosUsuarioModulo(context, "100", idTrabajador[2]);

        int permisoLaCos[] = Util.validaraPermisosUsuarioModulo(context, "107", idTrabajador[2]);
        int permisoTCos[] = Util.validaraPermisosUsuarioModulo(context, "106", idTrabajador[2]);

        int permisoRepAct[] = Util.validaraPermisosUsuarioModulo(context, "131", idTrabajador[2]);

        int permisoCargueAsistencia[] = Util.validaraPermisosUsuarioModulo(context, "355", idTrabajador[2]);



        // Any one of these five modules brings the full labour group of six tables. Otherwise the
        // else branch checks 105 and 112, and if either passes it downloads four of them, leaving
        // out TiposVinculacion and tablaActividades. Example: a user with only 112 gets labours,
        // categories, units and contractors, but no activities.
        if (permisoReportes != null || permisoLaCos != null || permisoTCos != null || permisoRepAct != null || permisoCargueAsistencia != null) {

            tablasSincronizar.tablaLabores(context);

            tablasSincronizar.tablaCategoriaLabores(context);

            tablasSincronizar.tablaUnidadMedida(context);

            tablasSincronizar.TiposVinculacion(context);

            tablasSincronizar.EmpresaContratista(context);

            tablasSincronizar.tablaActividades(context);
        }

        else{
            int permisoLab[] = Util.validaraPermisosUsuarioModulo(context,"105",idTrabajador[2]);
            int permisoVin[] = Util.validaraPermisosUsuarioModulo(context,"112",idTrabajador[2]);

            if (permisoLab != null || permisoVin != null || permisoCargueAsistencia != null) {

                tablasSincronizar.tablaLabores(context);

                tablasSincronizar.tablaCategoriaLabores(context);

                tablasSincronizar.tablaUnidadMedida(context);

                tablasSincronizar.EmpresaContratista(context);

            }

        }


        // Modules 100, 107, 106 and 131 are queried again here into new variables, together with
        // 158, 181 and 154.
        int permisoAplicaciones[] = Util.validaraPermisosUsuarioModulo(context, "100", idTrabajador[2]);

        int permisoLCosecha[] = Util.validaraPermisosUsuarioModulo(context, "107", idTrabajador[2]);

        int permisoTCosecha[] = Util.validaraPermisosUsuarioModulo(context, "106", idTrabajador[2]);

        int permisoRAct[] = Util.validaraPermisosUsuarioModulo(context, "131", idTrabajador[2]);

        int permisoRegTX[] = Util.validaraPermisosUsuarioModulo(context, "158", idTrabajador[2]);

        int permisoRegIng[] = Util.validaraPermisosUsuarioModulo(context, "181", idTrabajador[2]);

        int permisoCensoQuimico[] = Util.validaraPermisosUsuarioModulo(context, "154", idTrabajador[2]);

        // Any one of the seven permissions is enough to download the vehicle table. The worker
        // table that follows downloads for every user.
        if (permisoAplicaciones != null || permisoLCosecha != null || permisoTCosecha != null || permisoRAct != null || permisoRegTX != null || permisoCensoQuimico != null || permisoRegIng != null) {
            tablasSincronizar.Vehiculos(context);
        }


    /*
    Sincroiza la tabla Trabajador
     */
        tablasSincronizar.Trabajadores(context);


    /*
    Sincroiza la tabla ProductoQuimico
     */

        int permisoBLine[] = Util.validaraPermisosUsuarioModulo(context, "163", idTrabajador[2]);

        // For module 100, 131 or 163, this block downloads chemical products, agronomy orders,
        // labour programming, and both reported-labour tables. The fallback on 105 brings the same
        // tables except tablaProgramacionLabores. ProductoQuimico can be downloaded a second time
        // later under module 128.
        if (permisoReportes != null || permisoRepAct != null || permisoBLine != null) {
            tablasSincronizar.ProductoQuimico(context);
            tablasSincronizar.tablaOrdenAgronomia(context);
            tablasSincronizar.tablaProgramacionLabores(context);
            tablasSincronizar.tablaLaboresReportadasTemporal(context);
            tablasSincronizar.tablaLaboresReportadas(context);

        } else {
            int permisoMonPlaga[] = Util.validaraPermisosUsuarioModulo(context, "105", idTrabajador[2]);

            if (permisoMonPlaga != null) {
                tablasSincronizar.ProductoQuimico(context);
                tablasSincronizar.tablaOrdenAgronomia(context);
                tablasSincronizar.tablaLaboresReportadasTemporal(context);
                tablasSincronizar.tablaLaboresReportadas(context);
            }
        }


    /*
    Sincroiza la tabla Plagas
     */
        int permisoPlagas[] = Util.validaraPermisosUsuarioModulo(context, "101", idTrabajador[2]);

        // Module 101 brings the pest census, pest and pest-state tables. Module 109 is queried
        // only when 101 is missing, and it brings the same three tables.
        if (permisoPlagas != null) {
            tablasSincronizar.CensoPlagas(context);
            tablasSincronizar.Plaga(context);
            tablasSincronizar.EstadoPlaga(context);

        }
        else {
            int permisoC[] = Util.validaraPermisosUsuarioModulo(context, "109", idTrabajador[2]);
            if (permisoC != null) {
                tablasSincronizar.CensoPlagas(context);
                tablasSincronizar.Plaga(context);
                tablasSincronizar.EstadoPlaga(context);
            }
        }


    /*
    Sincroiza la tabla Trampas Rhynchop
     */
        int permisoTrampasRhynchop[] = Util.validaraPermisosUsuarioModulo(context, "104", idTrabajador[2]);

        // Module 104 brings the trap table. Module 111 is checked only as a fallback, and it
        // brings the same single table.
        if (permisoTrampasRhynchop != null) {
            tablasSincronizar.TrampaRhynchop(context);
        }
        else{
            int permisoInstalarTrampas[] = Util.validaraPermisosUsuarioModulo(context, "111", idTrabajador[2]);
            if (permisoInstalarTrampas != null) {
                tablasSincronizar.TrampaRhynchop(context);
            }
        }

        /* --------TABLA CATEGORIA PAGO---------*/

        int permisoCatPago[] = Util.validaraPermisosUsuarioModulo(context, "172", idTrabajador[2]);

        // This if has no braces, so it guards only the next statement, the payment category
        // download for module 172.
        if (permisoCatPago != null)

            tablasSincronizar.tm_categoriapago(context);


        /*
        Sincroiza la tabla Controles sanitarios estados
         */
        int permisoControlesSanitario[] = Util.validaraPermisosUsuarioModulo(context, "152", idTrabajador[2]);

        // Module 152 gates the sanitary control tables and their states. The operational upload of
        // controls depends on module 102 instead.
        if (permisoControlesSanitario != null) {
            tablasSincronizar.ControlesSanitarios(context);
            tablasSincronizar.ControlesSanitariosEstado(context);
        }

    /*
    Sincroiza la tabla Enfermedades
     */
        int permisoCensoEnfermedades[] = Util.validaraPermisosUsuarioModulo(context, "102", idTrabajador[2]);

        // Module 102 brings diseases, disease states and sanitary control types. Module 110 is the
        // fallback for the same three tables.
        if (permisoCensoEnfermedades != null) {
            tablasSincronizar.Enfermedades(context);
            tablasSincronizar.EstadoEnfermedad(context);
            tablasSincronizar.TipoControlesSanitario(context);



        }
        else{
            int permisoCensoEnfermedad[] = Util.validaraPermisosUsuarioModulo(context, "110", idTrabajador[2]);
            if (permisoCensoEnfermedad != null) {
                tablasSincronizar.Enfermedades(context);
                tablasSincronizar.EstadoEnfermedad(context);
                tablasSincronizar.TipoControlesSanitario(context);
            }
        }


    /*
    Sincroiza la tabla Censo Enfermedad,
    estando al tanto del permiso, si hay lo
    descarga o si no para nada.
     */
        int permisoResumEnfermedades[] = Util.validaraPermisosUsuarioModulo(context, "110", idTrabajador[2]);

        // Module 110 is checked again on its own. It is both the fallback for the disease tables
        // above and the only gate for the CensoEnfermedad download. sincronizacionPersonalizada
        // option 1 runs that same download with no check.
        if (permisoResumEnfermedades != null) {
            tablasSincronizar.CensoEnfermedad(context);

        }


    /*
   Sincroiza la tabla de calificaciones para los censos de plagas y enfermedad
     */
        int permisoCalifPlaEnf[] = Util.validaraPermisosUsuarioModulo(context, "165", idTrabajador[2]);

        // Module 165 gates both census rating tables, the ratings and their reasons, as a pair.
        if (permisoCalifPlaEnf != null) {
            tablasSincronizar.CalificacionCensosSanidad(context);
            tablasSincronizar.CalificacionCensosMotivo(context);
        }


    /*
    Sincroiza la tabla CicloCosecha
     */
        int permisoCosecha[] = Util.validaraPermisosUsuarioModulo(context, "108", idTrabajador[2]);

        // Module 108 gates the harvest cycle download; the same module gates its upload.
        if (permisoCosecha != null) {
            tablasSincronizar.CicloCosecha(context);
        }


    /*
    Sincroiza la tabla CicloRiego
     */
        int permisoRiego[] = Util.validaraPermisosUsuarioModulo(context, "122", idTrabajador[2]);

        // Module 122 gates the irrigation cycle download, matching the upload side.
        if (permisoRiego != null) {
            tablasSincronizar.CicloRiego(context);
        }


    /*
    Sincroiza la tabla De criterios de evaluacion de calidad de cosecha
     */
        int permisoCenSall[] = Util.validaraPermisosUsuarioModulo(context, "127", idTrabajador[2]);

        // Module 127 gates the harvest evaluation criteria download.
        if (permisoCenSall != null) {
            tablasSincronizar.tablaCriteriosEvaluacionCosecha(context);
        }


    /*
    Sincroiza la tabla LaboresCosecha
     */
        int permisoLCos[] = Util.validaraPermisosUsuarioModulo(context, "107", idTrabajador[2]);

        int permisoTiquetesCos[] = Util.validaraPermisosUsuarioModulo(context,"106",idTrabajador[2]);

        int permisoCargueAsis[] = Util.validaraPermisosUsuarioModulo(context, "112", idTrabajador[2]);

        // Harvest tables come down for 107, 106 or 112, the same three modules that gate harvest
        // uploads on the operational side. Tickets, detail and clients come first.
        // LaboresDeCosechaDos runs only with module 180, and always before LaboresDeCosecha.
        // RegistroTractores comes last.
        if (permisoLCos != null || permisoTiquetesCos != null || permisoCargueAsis != null) {
            tablasSincronizar.TiqueteCosecha(context);
            tablasSincronizar.DetalleCosecha(context);
            tablasSincronizar.Clientes(context);

            int permisoTxLabor[] = Util.validaraPermisosUsuarioModulo(context, "180", idTrabajador[2]);

            if (permisoTxLabor != null) {
                tablasSincronizar.LaboresDeCosechaDos(context);
            }

            tablasSincronizar.LaboresDeCosecha(context);

            tablasSincronizar.RegistroTractores(context);
        }


    /*
        Sincronización tabla Detalle Temporal Cosecha
      */
        int permisoDetalleTemp[] = Util.validaraPermisosUsuarioModulo(context, "161", idTrabajador[2]);

        // Module 161 gates the temporary harvest detail download. It is independent of the harvest
        // block above.
        if (permisoDetalleTemp != null) {
            Log.i("Seguimiento", "SINCRONIZACION MAESTRA DE LA TABLA DetalleTemporalCosecha");

            tablasSincronizar.DetalleTemporalCosecha(context);

        }


        /**
         * Sincronización FloresPolinizadasLinea
         * */

        int permisoFlores[] = Util.validaraPermisosUsuarioModulo(context, "163", idTrabajador[2]);

        // Module 163 gates the pollinated-flowers download, matching its upload.
        if (permisoFlores != null) {

            Log.i("Seguimiento", "SINCRONIZACION MAESTRA DE LA TABLA FloresPolinizadasLinea");


            tablasSincronizar.FloresPolinizadasLinea(context);


        }


    /*
     * Sincroiza la tabla De criterios de evaluaciones calidad
     * con sus opciones ya
     */
        int permisoValidacionCalidad[] = Util.validaraPermisosUsuarioModulo(context, "128", idTrabajador[2]);

        // Module 128 brings chemical products together with the quality evaluation tables. A user
        // who also passed the earlier chemical gate downloads ProductoQuimico twice in one run.
        if (permisoValidacionCalidad != null) {
            tablasSincronizar.ProductoQuimico(context);
            tablasSincronizar.tablaEvaluacionesCalidad(context);
            tablasSincronizar.tablaCriteriosEvaluacionesCalidad(context);
        }


        /*******************TABLAS PARA PUNTOS DE INTERES******************/
        int permisoTipoPuntoInteres[] = Util.validaraPermisosUsuarioModulo(context, "134", idTrabajador[2]);

        // Module 134 is checked three times, once before each points-of-interest table: types,
        // subtypes, then subtype fields.
        if (permisoTipoPuntoInteres != null) {
            tablasSincronizar.tablaTipoPuntosInteres(context);
        }

        int permisoSubPuntoInteres[] = Util.validaraPermisosUsuarioModulo(context, "134", idTrabajador[2]);

        if (permisoSubPuntoInteres != null) {
            tablasSincronizar.tablaSubtipoPuntosInteres(context);
        }

        int permisoCamposPuntoInteres[] = Util.validaraPermisosUsuarioModulo(context, "134", idTrabajador[2]);

        if (permisoCamposPuntoInteres != null) {
            tablasSincronizar.tablaCamposSubtipoInteres(context);
        }

        /*fin tabla puntos de interes*/

        /*******************TABLAS PARA GANADERIA******************/
        int permisoAnimales[] = Util.validaraPermisosUsuarioModulo(context, "136", idTrabajador[2]);

        // Module 136 brings the animals plus their group, production destination, breed and
        // category tables. Each later livestock table has its own module check.
        if (permisoAnimales != null) {
            tablasSincronizar.tablaAnimales(context);
            tablasSincronizar.tablaGrupogGanado(context);
            tablasSincronizar.tablaDestinoProduccion(context);
            tablasSincronizar.tablaRazas(context);
            tablasSincronizar.tablaCategoriaAnimales(context);
        }

        int permisoPesoHistorico[] = Util.validaraPermisosUsuarioModulo(context, "137", idTrabajador[2]);

        if (permisoPesoHistorico != null) {
            tablasSincronizar.tablaPesoHistorico(context);
        }

        int permisoProduccionLeche[] = Util.validaraPermisosUsuarioModulo(context, "138", idTrabajador[2]);

        if (permisoProduccionLeche != null) {
            tablasSincronizar.tablaProduccionLeche(context);
        }

        int permisoInsumoAnimal[] = Util.validaraPermisosUsuarioModulo(context, "140", idTrabajador[2]);

        if (permisoInsumoAnimal != null) {
            tablasSincronizar.tablaInsumosAnimal(context);
        }

        int permisoCambioCategoriaAnimal[] = Util.validaraPermisosUsuarioModulo(context, "141", idTrabajador[2]);

        if (permisoCambioCategoriaAnimal != null) {
            tablasSincronizar.tablaCambioCategoriaAnimal(context);
        }

        int permisoGuiasAnimales[] = Util.validaraPermisosUsuarioModulo(context, "142", idTrabajador[2]);

        // Module 142 brings the movement guides and then their detail rows.
        if (permisoGuiasAnimales != null) {
            tablasSincronizar.tablaGuias(context);
            tablasSincronizar.tablaGuiasDetalle(context);
        }

        /*FIN TABLAS GANADERIA*/

    /*
    Sincroiza la tabla de pluviometros
     */
        int permisoPluviometros[] = Util.validaraPermisosUsuarioModulo(context, "132", idTrabajador[2]);

        // This if has no braces and guards only the rain gauge download for module 132.
        if (permisoPluviometros != null)
            tablasSincronizar.tablaPluviometros(context);


        /******** TABLA PAIS *********/
        int registrosPais = Util.obtenerCantRegistrosTabla(context, "Pais", "");
        // Country, region and municipality are downloaded only when Util.obtenerCantRegistrosTabla
        // reports zero rows for that table. Once any row exists, later runs skip the download.
        // Example: a Region table holding 40 rows is left untouched, while an empty Municipio
        // table triggers tablaMunicipio. Each table is judged on its own count.
        if (registrosPais == 0)
            tablasSincronizar.tablaPais(context);


        /******** TABLA REGION *********/
        int registrosRegion = Util.obtenerCantRegistrosTabla(context, "Region", "");
        if (registrosRegion == 0)
            tablasSincronizar.tablaRegion(context);


        /******** TABLA MUNICIPIOS *********/
        int registrosMunicipio = Util.obtenerCantRegistrosTabla(context, "Municipio", "");
        if (registrosMunicipio == 0) {
            tablasSincronizar.tablaMunicipio(context);
        }


    /* Descargar las asignaciones y respuestas*/
        int permisosEncuestas[] = Util.validaraPermisosUsuarioModulo(context, "151", idTrabajador[2]);

        // Module 151 brings six survey tables in this order: surveys, categories, subcategories,
        // questions, worker assignments, then answers.
        if (permisosEncuestas != null) {
            tablasSincronizar.tablaEncuestas(context);
            tablasSincronizar.tablaCategoriaEncuestas(context);
            tablasSincronizar.tablaSubcategoriaEncuestas(context);
            tablasSincronizar.tablaPreguntasEncuestas(context);
            tablasSincronizar.tablaEncuestasTrabajador(context);
            tablasSincronizar.tablaRespuestasEncuesta(context);

        }


    /* Descargar las tablas para evaluación de materia prima*/
        int permisosMatPrima[] = Util.validaraPermisosUsuarioModulo(context, "154", idTrabajador[2]);

        // Module 154 brings weighbridge tickets and the four raw material evaluation tables.
        if (permisosMatPrima != null) {
            tablasSincronizar.tablaTiquetesBascula(context);
            tablasSincronizar.tablaTipoCriteriosEvaluacionMateriaPrima(context);
            tablasSincronizar.tablaTipoEvaluacionesMateriaPrima(context);
            tablasSincronizar.tablaCriteriosEvaluacionesMateriaPrima(context);
            tablasSincronizar.tablaMateriaPrimaCriterioEvaluacion(context);

        }

        // Runs for every user at this point in the sequence, after the raw material downloads and
        // before the 179 check.
        Util.escribirArchivoDatosUsuarioNew(context);


        // Module 179 gates the line data download.
        int permisosDatosLinea[] = Util.validaraPermisosUsuarioModulo(context, "179", idTrabajador[2]);

        if (permisosDatosLinea != null) {

            tablasSincronizar.tablaDatosLinea(context);

        }


    /* Descargar las tablas para el proceso de materia prima*/
        int permisosMateriaPrimaLinea[] = Util.validaraPermisosUsuarioModulo(context, "155", idTrabajador[2]);

        // Module 155 brings industrial equipment, then the line process reports and their details.
        if (permisosMateriaPrimaLinea != null) {
            tablasSincronizar.tablaEquipoIndustrial(context);
            tablasSincronizar.tablaReporteLineaProceso(context);
            tablasSincronizar.tablaReporteLineaProcesoDetalle(context);

        }

        // Each check from here to the route block gates its own download: 156 tanks, 157
        // gatehouse, 158 dispatch with its inspection lists, 159 entries, 162 collection centres
        // and wagons.
        int permisosTanaAceite[] = Util.validaraPermisosUsuarioModulo(context, "156", idTrabajador[2]);

        if (permisosTanaAceite != null) {
            tablasSincronizar.tablaTanqueAceite(context);

        }

        int permisoPor[] = Util.validaraPermisosUsuarioModulo(context, "157", idTrabajador[2]);

        if (permisoPor != null) {
            tablasSincronizar.tablaRegistroVehiculosPorteria(context);

        }

        int permisoOrdenDespacho[] = Util.validaraPermisosUsuarioModulo(context, "158", idTrabajador[2]);

        if (permisoOrdenDespacho != null) {
            tablasSincronizar.tablaOrdenesDespacho(context);
            tablasSincronizar.tablaListaInspeccion(context);
            tablasSincronizar.tablaListaInspeccionPregunta(context);

        }


        int permisComics[] = Util.validaraPermisosUsuarioModulo(context, "159", idTrabajador[2]);

        if (permisComics != null) {
            tablasSincronizar.tablaRegistroIngresos(context);

        }

        int permisosAcopios[] = Util.validaraPermisosUsuarioModulo(context, "162", idTrabajador[2]);

        if (permisosAcopios != null) {
            tablasSincronizar.tablaCentrosAcopio(context);
            tablasSincronizar.tablaGestionRecoleccionVagones(context);
            tablasSincronizar.tablaGestionMovimientosVagones(context);

        }

        int permisosOrdenes[] = Util.validaraPermisosUsuarioModulo(context, "160", idTrabajador[2]);

        // Module 160 gates the two budget and labour subtype group tables, the same module that
        // gates the agronomy order upload.
        if (permisosOrdenes != null) {

            tablasSincronizar.tmp_sub_tipo_grupo_presupuesto(context);
            tablasSincronizar.tmp_sub_tipo_grupo_labor(context);

        }

        int permisosArbolT[] = Util.validaraPermisosUsuarioModulo(context, "171", idTrabajador[2]);

        // Modules 171, 175, 176 and 177 each gate one download: work tree, non-worked times,
        // companies and worker vehicles.
        if (permisosArbolT != null) {

            tablasSincronizar.tablaArbolTrabajo(context);

        }

        int permisoBajarChofer[] = Util.validaraPermisosUsuarioModulo(context, "175", idTrabajador[2]);

        if (permisoBajarChofer != null) {

            tablasSincronizar.TmTiemposNoLaborados(context);

        }

        int permisoEmp[] = Util.validaraPermisosUsuarioModulo(context, "176", idTrabajador[2]);

        if (permisoEmp != null) {

            tablasSincronizar.Empresas(context);

        }

        int permisoVeh[] = Util.validaraPermisosUsuarioModulo(context, "177", idTrabajador[2]);

        if (permisoVeh != null) {

            tablasSincronizar.tmTrabajadoresVehiculos(context);

        }

        int permisoRuts[] = Util.validaraPermisosUsuarioModulo(context, "181", idTrabajador[2]);

        // Module 181 brings routes, farm routes and route programming. It also counts toward the
        // vehicle download above.
        if (permisoRuts != null) {

            tablasSincronizar.tm_rutas(context);
            tablasSincronizar.tm_rutas_fincas(context);
            tablasSincronizar.tm_programacion_rutas(context);

        }


        // The dynamic-form downloads below run for every user, in this order: sections, group
        // permissions, form headers, fields, captured headers, then captured details. The provider
        // form table comes last.
        tablasSincronizar.tm_seccion_form_dinamico(context);

        tablasSincronizar.FormGrupoPermisos(context);

        tablasSincronizar.FormDinamicosEnc(context);

        tablasSincronizar.CamposFormDinamicos(context);

        tablasSincronizar.TtFormDinamicosEnc(context);

        tablasSincronizar.TtFormDinamicoDet(context);

        // The String from FormDinamicoProveedores becomes this method's result.
        // sincronizacionGeneral calls this method but ignores what it returns.
        return tablasSincronizar.FormDinamicoProveedores(context);
    }


    /*
    Sincroniza solamente las tablas operacionales, sin volver a descargar los maestros
     */
    public static String sincronizarOperacionales(Context context)

    {

        // Runs the same upload sequence as sincronizacionGeneral, with the same modules in the
        // same order. It stops after the dynamic-form uploads and never downloads master tables. A
        // change to either sequence needs the same change in the other. idTrabajador is reloaded
        // here first, so the same null and short-array cases apply.
        idTrabajador=Util.recuperarDatosUsuario(context);

        Log.i("Seguimiento","Iniciaremos la sincronizacion de tablas operacionales");

        /* Cosecha */
        int permisoCosecha[]=Util.validaraPermisosUsuarioModulo(context,"106",idTrabajador[2]);
        int permisoLaCosecha[]=Util.validaraPermisosUsuarioModulo(context,"107",idTrabajador[2]);
        int permisoTCosecha[]=Util.validaraPermisosUsuarioModulo(context,"112",idTrabajador[2]);

        // Same harvest gate as the general run: 106, 107 or 112. The four uploads follow the same
        // order.
        if(permisoCosecha!=null || permisoLaCosecha!=null || permisoTCosecha!=null){
            Log.i("Seguimiento","Sincronizaremos datos de Cosecha");
            tablasOperacionalesSinc.SincronizarTiqueteCosecha(context);
            tablasOperacionalesSinc.SincronizarDetalleTiquete(context);
            tablasOperacionalesSinc.SincronizarLaboresCosecha(context);
            tablasOperacionalesSinc.SincronizarRegistroTractores(context);
        }

        int permisoRAR[] = Util.validaraPermisosUsuarioModulo(context, "161",idTrabajador[2]);
        if(permisoRAR != null){
            Log.i("Seguimiento","Sincronizaremos datos de Detalle temporal Cosecha");
            tablasOperacionalesSinc.SincronizarDetalleTemporalCosecha(context);
        }

        int permisoFPL[] = Util.validaraPermisosUsuarioModulo(context, "163",idTrabajador[2]);
        if(permisoFPL != null){
            Log.i("Seguimiento","Sincronizaremos datos de FloresPolinizadasLinea");
            tablasOperacionalesSinc.SincronizarFloresPolinizadasLinea(context);
        }

        int permisosOrdenes2[] = Util.validaraPermisosUsuarioModulo(context, "160",idTrabajador[2]);
        if(permisosOrdenes2 != null){
            Log.i("Seguimiento", "Sincronización Operacional ORDENES DE AGRONOMÍA");
            tablasOperacionalesSinc.SincronizarOrdenesAgronomia(context);
        }

        /* Labores reportadas; sin el permiso 100 solo se suben las de asistencia */
        int permisosReportes[] = Util.validaraPermisosUsuarioModulo(context, "100", idTrabajador[2]);
        // Same labour rule as the general run: 100 sends both kinds of labour; only without 100 is
        // 167 checked, and then only approvals go up.
        if(permisosReportes != null){
            Log.i("Seguimiento", "Sincronizaremos datos de labores");
            tablasOperacionalesSinc.InsertarLaboresReportadas(context);
            tablasOperacionalesSinc.InsertarLaboresAprobadas(context);
        }else{
            int permisosAsistencia[] = Util.validaraPermisosUsuarioModulo(context, "167", idTrabajador[2]);
            if(permisosAsistencia!=null){
                Log.i("Seguimiento", "Sincronizaremos datos de labores asistencia");
                tablasOperacionalesSinc.InsertarLaboresAprobadas(context);
            }
        }

        /* Programación de labores */
        int permisosDia[] = Util.validaraPermisosUsuarioModulo(context, "124",idTrabajador[2]);
        // Because && short-circuits, Util.ValorConfig is read only when module 124 is granted.
        // This matches the nested ifs in sincronizacionGeneral. The comparison with Si is still
        // exact and case-sensitive.
        if(permisosDia != null && Util.ValorConfig(context,"21").contentEquals("Si")){
            Log.i("Seguimiento","Sincronizaremos la programacion de labores");
            tablasOperacionalesSinc.SincronizarProgramacionLabores(context);
        }

        int permisosAlmacen1[] = Util.validaraPermisosUsuarioModulo(context, "149",idTrabajador[2]);
        if(permisosAlmacen1 != null){
            tablasOperacionalesSinc.SincronizarSolicitudProductosAlmacen(context);
        }

        int permisosRiego[] = Util.validaraPermisosUsuarioModulo(context,"122",idTrabajador[2]);
        if(permisosRiego != null){
            Log.i("Seguimiento", "Sincronizaremos datos del ciclo de riego");
            tablasOperacionalesSinc.SincronizarCicloRiego(context);
        }

        int permisosPlagas[] = Util.validaraPermisosUsuarioModulo(context,"101",idTrabajador[2]);
        if(permisosPlagas != null){
            Log.i("Seguimiento", "Sincronizaremos datos de plagas");
            tablasOperacionalesSinc.SincronizarFotosCensoPlagas(context);
            tablasOperacionalesSinc.SincronizarCensoPlagas(context);
        }

        /* El permiso de enfermedades cubre también los controles sanitarios */
        int permisosEnf[] = Util.validaraPermisosUsuarioModulo(context,"102",idTrabajador[2]);
        Log.i("Seguimiento", "Permisos para cargar los censos de enfermedad: "+permisosEnf);
        // As in the general run, module 102 gates both the disease census block here and the
        // sanitary control block that follows.
        if(permisosEnf != null){
            Log.i("Seguimiento", "Sincronizaremos datos de Enfermedades");
            tablasOperacionalesSinc.SincronizarFotosCensoEnfermed(context);
            tablasOperacionalesSinc.SincronizarCensoEnfermedad(context);
        }
        if(permisosEnf != null){
            Log.i("Seguimiento", "Sincronizaremos datos de controles sanitarios");
            tablasOperacionalesSinc.SincronizarControlesSanitario(context);
            tablasOperacionalesSinc.SincronizarProductosControles(context);
        }

        int permisosRhyn[] = Util.validaraPermisosUsuarioModulo(context,"104", idTrabajador[2]);
        if(permisosRhyn != null){
            Log.i("Seguimiento", "Sincronizaremos datos de Rhynchophorus");
            tablasOperacionalesSinc.SincronizarCensoRhynchop(context);
        }

        int permisosCicCos[] = Util.validaraPermisosUsuarioModulo(context, "108", idTrabajador[2]);
        Log.i("Seguimiento", "Sincronizaremos datos de Ciclos Cosecha");
        if(permisosCicCos != null){
            tablasOperacionalesSinc.SincronizarCicloCosecha(context);
        }

        int permisoCens[] = Util.validaraPermisosUsuarioModulo(context, "123", idTrabajador[2]);
        if(permisoCens != null){
            Log.i("Seguimiento", "Sincronizaremos datos de Censo Produccion");
            tablasOperacionalesSinc.SincronizarCensoProduccion(context);
        }

        int permisoEvaCosa[] = Util.validaraPermisosUsuarioModulo(context, "127", idTrabajador[2]);
        if(permisoEvaCosa != null){
            Log.i("Seguimiento", "Sincronizaremos datos de EvaluacionCalidadCosecha");
            tablasOperacionalesSinc.SincronizarEvaluacionCalidadCosecha(context);
        }

        int permisoEvaCa[] = Util.validaraPermisosUsuarioModulo(context, "128", idTrabajador[2]);
        if(permisoEvaCa != null){
            Log.i("Seguimiento", "Sincronizaremos datos de EvaluacionCalidad");
            tablasOperacionalesSinc.SincronizarEvaluacionCalidad(context);
        }

        int permisoOper[] = Util.validaraPermisosUsuarioModulo(context, "129", idTrabajador[2]);
        if(permisoOper != null){
            Log.i("Seguimiento", "Sincronizaremos datos de reporteOperario");
            tablasOperacionalesSinc.SincronizarReporteOperario(context);
        }

        /* Reporte actividades */
        Log.i("Seguimiento", "Sincronizaremos datos de REPORTE ACTIVIDADES");
        int permisoReActiv[] = Util.validaraPermisosUsuarioModulo(context,"131",idTrabajador[2]);
        // Activity reports depend on 131, or on harvest permissions 106 or 107, but not on 112.
        if(permisoCosecha!=null || permisoLaCosecha!=null || permisoReActiv!=null){
            tablasOperacionalesSinc.SincronizarReporteActivEnc(context);
            tablasOperacionalesSinc.SincronizarReporteActivDetalle(context);
        }

        int permisosPI[] = Util.validaraPermisosUsuarioModulo(context, "134",idTrabajador[2]);
        if(permisosPI != null){
            Log.i("Seguimiento","Sincronizaremos datos Puntos Interes");
            tablasOperacionalesSinc.SincronizarFotosPuntosInteres(context);
            tablasOperacionalesSinc.SincronizarPuntosInteres(context);
            tablasOperacionalesSinc.SincronizarPuntosInteresDet(context);
        }

        int permisosProv2[] = Util.validaraPermisosUsuarioModulo(context, "146", idTrabajador[2]);
        if(permisosProv2 != null){
            tablasOperacionalesSinc.SincronizarProveedoresAWeb(context);
        }

        int permisoPla[] = Util.validaraPermisosUsuarioModulo(context, "147", idTrabajador[2]);
        if(permisoPla != null){
            tablasOperacionalesSinc.SincronizarPlantacionesAWeb(context);
        }

        /* Consulta de permisos de siembras, erradicación y planeación de la siembra */
        Util.validaraPermisosUsuarioModulo(context, "143", idTrabajador[2]);
        Util.validaraPermisosUsuarioModulo(context, "145", idTrabajador[2]);
        Util.validaraPermisosUsuarioModulo(context, "144", idTrabajador[2]);

        int permisoLotes[] = Util.validaraPermisosUsuarioModulo(context, "148", idTrabajador[2]);
        // Module 148 sends sowing programme, material and zone data before the lots, in the same
        // order as the general run.
        if(permisoLotes != null){
            tablasOperacionalesSinc.SincronizarSiembraProgramaAWeb(context);
            tablasOperacionalesSinc.SincronizarMaterialAWeb(context);
            tablasOperacionalesSinc.SincronizarZonaPlantacionAWeb(context);
            tablasOperacionalesSinc.SincronizarLotesAWeb(context);
        }

        /* Ganadería */
        Log.i("Seguimiento", "Sincronizaremos ganaderia");

        int permisosAnimales[] = Util.validaraPermisosUsuarioModulo(context, "136", idTrabajador[2]);
        if(permisosAnimales != null){
            tablasOperacionalesSinc.SincronizarFotosAnimalesAWeb(context);
            tablasOperacionalesSinc.SincronizarGanaderiaAnimalesAWeb(context);
        }

        int permisosPHistoricos[] = Util.validaraPermisosUsuarioModulo(context, "137", idTrabajador[2]);
        if(permisosPHistoricos != null){
            tablasOperacionalesSinc.SincronizarPesoHistoricoAnimalesAWeb(context);
        }

        int permisosPLeches[] = Util.validaraPermisosUsuarioModulo(context, "138", idTrabajador[2]);
        if(permisosPLeches != null){
            tablasOperacionalesSinc.SincronizarProduccionLecheAnimalesAWeb(context);
        }

        int permisosInsumos[] = Util.validaraPermisosUsuarioModulo(context, "140", idTrabajador[2]);
        if(permisosInsumos != null){
            tablasOperacionalesSinc.SincronizarInsumosAnimalesAWeb(context);
        }

        int permisosCategorias[] = Util.validaraPermisosUsuarioModulo(context, "141", idTrabajador[2]);
        if(permisosCategorias != null){
            tablasOperacionalesSinc.SincronizarCambioCategoriaAnimalesAWeb(context);
        }

        int permisosGuias[] = Util.validaraPermisosUsuarioModulo(context, "142", idTrabajador[2]);
        if(permisosGuias != null){
            tablasOperacionalesSinc.SincronizarFotosGuiasAWeb(context);
            tablasOperacionalesSinc.SincronizarGuiasAnimalesAWeb(context);
            tablasOperacionalesSinc.SincronizarGuiasDetalleAWeb(context);
        }

        int permisoAusen[] = Util.validaraPermisosUsuarioModulo(context, "133", idTrabajador[2]);
        if(permisoAusen != null){
            Log.i("Seguimiento", "Sincronizaremos datos de novedadTrabajador");
            tablasOperacionalesSinc.SincronizarAusentismos(context);
        }

        int permisosPluvisA[] = Util.validaraPermisosUsuarioModulo(context, "132", idTrabajador[2]);
        if(permisosPluvisA != null){
            Log.i("Seguimiento", "Sincronizaremos datos de lecturasPluviometros");
            tablasOperacionalesSinc.SincronizarlecturasPluviometros(context);
        }

        int permisosEncuestas[] = Util.validaraPermisosUsuarioModulo(context, "151", idTrabajador[2]);
        // Survey steps keep the general run's order: assignments, answers, local assignment
        // update, then photos.
        if(permisosEncuestas != null){
            tablasOperacionalesSinc.SincronizarAsignacionesAWeb(context);
            tablasOperacionalesSinc.SincronizarRespuestasAWeb(context);
            tablasOperacionalesSinc.updateTablaAsignaciones(context);
            tablasOperacionalesSinc.SincronizarFotosEncuestas(context);
        }

        Log.i("Seguimiento", "Sincronizacion Evaluación Materia Prima");
        int permisosEvMP[] = Util.validaraPermisosUsuarioModulo(context, "154", idTrabajador[2]);
        if(permisosEvMP != null){
            tablasOperacionalesSinc.SincronizarFotosCalidadMPaWeb(context);
            tablasOperacionalesSinc.SincronizarCalidadMPEnc(context);
            tablasOperacionalesSinc.SincronizarCalidadMPDet(context);
        }

        /* Las misiones de drones se suben sin comprobar permisos */
        Log.i("Seguimiento", "Sincronización Mision Drones");
        // Drone missions and their details are sent for every user, header first, with no module
        // check.
        tablasOperacionalesSinc.SincronizarMisionDronesAWeb(context);
        tablasOperacionalesSinc.SincronizarMisionDronesDetAWeb(context);

        int permisosmateriaPrimaLinea[] = Util.validaraPermisosUsuarioModulo(context,"155",idTrabajador[2]);
        if(permisosmateriaPrimaLinea != null){
            tablasOperacionalesSinc.SincronizarReporteLineaAWeb(context);
            tablasOperacionalesSinc.SincronizarReporteLineaDetalleAWeb(context);
        }

        int permisoTanAceite[] = Util.validaraPermisosUsuarioModulo(context,"156",idTrabajador[2]);
        if(permisoTanAceite != null){
            tablasOperacionalesSinc.SincronizarAforoTanquesAWeb(context);
        }

        int permisoPorteria[] = Util.validaraPermisosUsuarioModulo(context,"157",idTrabajador[2]);
        if(permisoPorteria != null){
            tablasOperacionalesSinc.SincronizarRegistroVehiculosPorteriaAWeb(context);
        }

        int permisoOrdenDespacho[] = Util.validaraPermisosUsuarioModulo(context,"158",idTrabajador[2]);
        if(permisoOrdenDespacho != null){
            tablasOperacionalesSinc.SincronizarOrdenDespachoAWeb(context);
            tablasOperacionalesSinc.SincronizarResultadoListaInspeccionEncabezado(context);
            tablasOperacionalesSinc.SincronizarResultadoListaInspeccionDetalle(context);
        }

        int permisoRegIngresos[] = Util.validaraPermisosUsuarioModulo(context,"159",idTrabajador[2]);
        if(permisoRegIngresos != null){
            tablasOperacionalesSinc.SincronizarRegistroIngresos(context);
        }

        int permisoGestionAcopios[] = Util.validaraPermisosUsuarioModulo(context,"162",idTrabajador[2]);
        if(permisoGestionAcopios != null){
            tablasOperacionalesSinc.SincronizarGestionRecoleccionVagones(context);
            tablasOperacionalesSinc.SincronizarGestionMovimientosVagonesAcopios(context);
        }

        Log.i("Seguimiento", "Sincronizacion archivo coordenadas");
        // The coordinate upload runs for every user, as it does in the general run.
        tablasOperacionalesSinc.SincronizarCoordenadasTrabajador(context);

        Log.i("Seguimiento", "Sincronizaremos  MISIONES");

        Log.e("FIN", "FIN SINCRONIZACION OPERACIONALES");

        /*******************FORMULARIOS DINAMICOS******************/
        Log.i("Seguimiento","Sincronizaremos datos formularios dinamicos");
        // The dynamic-form header, detail and photo uploads close this method. Nothing is
        // downloaded afterwards, which is the one difference from sincronizacionGeneral.
        tablasOperacionalesSinc.SincronizarTt_form_dinamico_enc(context);
        tablasOperacionalesSinc.SincronizarTt_form_dinamico_det(context);
        tablasOperacionalesSinc.SincronizarFotosFormulariosDinamicos(context);

        Log.e("Seguimiento","Terminamos la sincronizacion de tablas operacionales");

        // Always null, so the caller gets no result from any of the uploads.
        return null;
    }

}
