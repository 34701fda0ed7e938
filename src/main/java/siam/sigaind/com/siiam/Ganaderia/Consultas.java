package siam.sigaind.com.siiam.Ganaderia;

import android.content.Context;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;

/**
 * Implementación de consultas al SQL para el control ganadero
 */
public class Consultas
{
    //conetxto donde se ejecuta la clase
    private Context context;
    //Si no se agrega una plantación en el constructor, se ejecutan las plantaciones del empleado
    private String idPlantacion = "0";
    // empleado logeado
    private int empId;

    /*********************************************************************************************
     *  Método construcor de la clase, en donde se recibe el contexto.
     *  @param[in] context Entorno donde se ejecuta la clase
     ********************************************************************************************/
    public Consultas(Context context)
    {
        this.context = context;
        //Recupero el empleado logeado
        empId = Util.recuperarDatosUsuario(context)[1];
        System.out.println("Inicializa normal");
    }

    /*********************************************************************************************
     *  Método construcor de la clase con el id de la plantación, en donde se recibe el contexto.
     *  @param[in] context Entorno donde se ejecuta la clase
     *  @param[in] idPlantacion Id de la plantación filtrada
     ********************************************************************************************/
    public Consultas(Context context, String idPlantacion)
    {
        this.context = context;
        this.idPlantacion = idPlantacion;
        //Recupero el empleado logeado
        empId = Util.recuperarDatosUsuario(context)[1];

        //Busco las plantaciones del usuario
        if( idPlantacion.equals("0") )
        {
            //0-> muestro las plantaciones del empleado
            consultarPlantaciones();
        }

    }

    //Retorna los animales vivos
    public List<HashMap<String, String>> animalesActivos()
    {
        List<HashMap<String, String>> animalesActivos = new ArrayList<>();


        //Consulto los animales activos del empleado
        String sql = " SELECT A.idTabla, A.nombre, A.serial, A.marca, A.sexo, strftime('%Y-%m-%d', A.fechanacimiento) as fecha , A.peso\n" +
                     " ,A.foto, R._id as idRazas, M.idTabla as idMadre, PA.idTabla as idPadre, C._id as idCategorias, L.idTabla as idLote\n" +
                     ", L.lotcodigo, C.nombre as categoria, R.nombre as raza, C.pesominimo, C.pesomaximo, P.nombre as plantacion\n" +
                     " FROM tmg_animales A\n" +
                     " LEFT JOIN tmg_razas R ON A.idRazas = R._id\n" +
                     " LEFT JOIN tmg_animales M ON A.idMadre = M.idTabla\n" +
                     " LEFT JOIN tmg_animales PA ON A.idPadre = PA.idTabla\n" +
                     " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " LEFT JOIN tmg_categorias_animales C ON A.idCategoriasAnimales = C._id\n" +
                     " LEFT JOIN Lotes L ON A.lotId = L.idTabla\n" +
                     " WHERE A.estid = 1\n" +
                     " AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }

        //Agrego el ordenamiento
        sql += " ORDER BY A.fechanacimiento ASC";

        //Ejecuto el SQL
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 19);
        //Se recorren las los resultados de la consulta

        if(datos.size() > 0)
        {
            //Creo el arrayList para los datos
            animalesActivos = new ArrayList<>();

            for (String[] dato : datos)
            {
                //Creo el hash donde se almancenaran los datos del registro
                HashMap<String, String> registro = new HashMap<>();

                registro.put("idTabla", dato[0]);
                registro.put("nombre", dato[1]);
                registro.put("serial", dato[2]);
                registro.put("marca", dato[3]);
                //En la base de datos esta hembra/macho EN MINUSCULAS de manera correcta
                registro.put("sexo",dato[4]);
                registro.put("fecha",dato[5]);
                registro.put("peso",dato[6]);
                registro.put("foto",dato[7]);
                registro.put("idRazas",dato[8]);
                registro.put("idMadre",dato[9]);
                registro.put("idPadre",dato[10]);
                registro.put("idCategorias",dato[11]);
                registro.put("idLote",dato[12]);
                registro.put("lotcodigo",dato[13]);
                registro.put("categoria",dato[14]);
                registro.put("raza",dato[15]);
                registro.put("pesominimo",dato[16]);
                registro.put("pesomaximo",dato[17]);
                registro.put("plantacion",dato[18]);
                //Agrego el hash a la lista de animales
                animalesActivos.add(registro);
            }
        }

        //Retorno los datos
        return animalesActivos;
    }

    //Retorno los animales vivos con sus ganancias
    public List<HashMap<String, String>> animalesConGanancias(List<HashMap<String, String>> animalesActivos ) throws ParseException {

        //RECORRO CADA UNO DE LOS ANIMALES
        for( HashMap<String, String> animal: animalesActivos )
        {
            //Obtengo el id del animal
            String idAnimal = animal.get("idTabla");
            //Obtengo datos separados -> datos del primer y ultimo pesaje
            HashMap<String, String> datosPesajeIni = pesajeIniFin(idAnimal, false);
            HashMap<String, String> datosPesajeFinal = pesajeIniFin(idAnimal, true);


            //Obtengo la fecha del ultimo y primer pesajes
            String fechaPesoFinal = "", fechaPesoInicial = "";
            String pesoFinal= "", pesoInicial = "";

            //Calculo la ganancia
            if( datosPesajeIni.size() > 0 && datosPesajeFinal.size() > 0 )
            {
                //Obtengo el peso inicial y final
                pesoInicial = datosPesajeIni.get("peso");
                fechaPesoInicial = datosPesajeIni.get("fecha");
                pesoFinal = datosPesajeFinal.get("peso");
                fechaPesoFinal = datosPesajeFinal.get("fecha");

                if (Objects.equals(fechaPesoInicial, fechaPesoFinal))
                {
                    /*Entra en este condicional si en el primero y ultimo pesaje tienen la misma fecha
                      por lo tanto su ganancia se calcula en 0 y no se deben mostrar al momento de ordenar
                    */
                    animal.put("ganancia", "0");
                    animal.put("seleccionar", "false");
                }
                else
                {
                    //Calculo dias transcurridos entre día
                    int[] diferencia = Util.diferenciaFechas(fechaPesoFinal, fechaPesoInicial);

                    Objects.requireNonNull(pesoFinal);
                    double pesoFinalValor = Double.parseDouble(pesoFinal);
                    Objects.requireNonNull(pesoInicial);
                        //Obtengo la ganancia y la divido por los días transcurridos
                    double ganancia = pesoFinalValor-Double.parseDouble(pesoInicial);
                    ganancia = diferencia[0] > 0 ? (ganancia /diferencia[0]) : 0;
                    //Redondeo la ganancia a dos dígitos
                    int gananciaResultado = (int) Math.round((ganancia * 100));
                    ganancia = (double) (gananciaResultado) / 100;
                    animal.put("ganancia", ganancia + "" );
                    animal.put("seleccionar", "true");
                } //fin else

                animal.put("fechaInicial", fechaPesoInicial);
                animal.put("fechaFinal", fechaPesoFinal);
                animal.put("pesoInicial", pesoInicial);
                animal.put("pesoFinal", pesoFinal);
            }//Fin if
            else
            {
                //Entra en este condicional si no pudo calcular la ganancia
                animal.put("ganancia", "0");
                animal.put("seleccionar", "false");
            }
        }//Fin foreach

        return animalesActivos;
    }

    //Retorna los animales por lote
    public List<HashMap<String, String>> animalesPorLote()
    {
        List<HashMap<String, String>> animalesXLoteLista = new ArrayList<>();

        //Consulto los animales por lote del empleado
        String sql = "SELECT count(A.idTabla) as cant, L.lotCodigo, L.lotNombre, L.idTabla as idLote,\n" +
                     " P.nombre as plantacion\n" +
                     " FROM tmg_animales A\n" +
                     " LEFT JOIN tmg_razas R ON A.idRazas = R._id\n" +
                     " LEFT JOIN tmg_animales M ON A.idMadre = M.idTabla\n" +
                     " LEFT JOIN tmg_animales PA ON A.idPadre = PA.idTabla\n" +
                     " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " LEFT JOIN tmg_categorias_animales C ON A.idCategoriasAnimales = C._id\n" +
                     " LEFT JOIN tmg_destino_produccion DP ON A.idDestinoProduccion = DP._id\n" +
                     " LEFT JOIN Lotes L ON A.lotId = L.idTabla\n" +
                     " WHERE A.estid = 1 AND L.tipocultivo = 4\n" +
                     " AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }
        //Agrego el agrupamiento
        sql += " GROUP BY L.lotcodigo, L.lotnombre, L.idTabla, P.nombre";
        ArrayList<String[]> animalesLotes = Util.ejecutarSQL(context, sql, 5);

        //Se recorren las los resultados de la consulta
        if( animalesLotes.size() > 0 )
        {
            //Creo el arrayList para los datos
            animalesXLoteLista = new ArrayList<>();

            for (String[] animalLote : animalesLotes)
            {
                //Obtengo el idLote
                String idLote = animalLote[3];

                //Creo el hash donde se almancenaran los datos del registro
                HashMap<String, String> lote = new HashMap<>();

                lote.put("cant",  animalLote[0]);
                lote.put("lotCodigo", animalLote[1]);
                lote.put("lotNombre", animalLote[2]);
                lote.put("idLote", animalLote[3]);
                lote.put("plantacion", animalLote[4]);

                //Consulto los machos y hembras por lote
                int machos = totalPorSexo("macho", idLote);
                int hembras = totalPorSexo("hembra", idLote);
                lote.put("machos", machos + ""  );
                lote.put("hembras", hembras + ""  );
                //Obtengo el total en Kg de los animales
                lote.put("costo", sumaKgAnimales("", idLote) + ""  );

                //Agrego el lote a la lista de animales
                animalesXLoteLista.add(lote);
            }
        }

        //Retorno los datos
        return animalesXLoteLista;
    }

    //retorna los animales que no tienen lote
    public int animalesSinPotreros(  )
    {
        int retorno = 0;

        String sql = "SELECT COUNT(A.idTabla) as cantidad\n" +
                     " FROM tmg_animales as A\n" +
                     " LEFT JOIN Lotes L ON A.lotId = L.idTabla\n" +
                     " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " WHERE A.estId = 1\n" +
                     " AND L.idTabla IS NULL\n" +
                     " AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }

        //Ejecuto el método y obtengo los datos
        ArrayList<String[]> animalesLotes = Util.ejecutarSQL(context, sql, 1);

        //Se recorren las los resultados de la consulta
        if( animalesLotes.size() > 0 )
        {
            //Obtengo el primer registro
            retorno = Integer.parseInt(animalesLotes.get(0)[0]);
        }


        return retorno;
    }

    //Retorna las categorías activas
    public int categoriasActivas(  )
    {
        int categirias = 0;

        String sql = " SELECT CA._id, CA.nombre\n" +
                " FROM tmg_categorias_animales CA\n" +
                " WHERE CA.estid = 1\n" +
                " AND CA.empId = " + empId;
        //Ejecuto la consulta
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 2);

        //Evito que se devuelvan números negativos
        categirias = Math.max(datos.size(), 0);

        //Retorno el resultado
        return categirias;
    }

    //Obtener conteo general de categorias y pesos
    /*  @param[in] categoriaTipo este campo define el filtro usado para la consulta de SQL.
                se reciben las siguientes opciones:
                pesoarriba - filtra los animales en donde el peso supera el máximo configurado
                pesodebajo - filtra los animales en donde el peso es menor al mínimo configurado
                pesoideal - filtra los animales en donde el peso está entre los rangos configurados
    */
    public int categoriasYPesosGenerales(String categoriaTipo)
    {
        int conteoAnimales = 0;

        //Construir consulta
        String sql = " SELECT count (A.idTabla) as cantidad\n" +
                     " FROM tmg_animales as A\n" +
                     " LEFT JOIN tmg_categorias_animales C ON A.idCategoriasAnimales = C._id\n" +
                     " WHERE A.estId = 1\n" +
                     " AND C.empId = " + empId + "\n";

        //Agregar tipo de filtro seleccionado
        switch (categoriaTipo)
        {
            case "pesoarriba":
                sql += " AND A.peso > C.pesoMaximo";
                break;
            case "pesodebajo":
                sql += " AND A.peso < C.pesoMinimo";
                break;
            case "pesoideal":
                sql += " AND ( A.peso BETWEEN C.pesoMinimo AND C.pesoMaximo )";
                break;
        }

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND A.idPlantacion IN (" + idPlantacion + ")";
        }

        //Ejecutar SQL
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 1);
        //Se recorren las los resultados de la consulta
        if( datos.size() > 0 )
        {
            conteoAnimales = Integer.parseInt( datos.get(0)[0] );
        }

        return conteoAnimales;
    }

    //SECCIÓN NUMERO 2
    //Se obtiene las plantaciones del empleado logeado
    public void consultarPlantaciones()
    {
        //Construyo la consulta
        String sql = "SELECT GROUP_CONCAT(P.idTabla,',') as plantaciones\n" +
                     "FROM Plantacion P\n" +
                     "WHERE P.empId = " + empId;
        //Ejecuto la consulta
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 1);
        //Verifico si hay datos
        if( datos.size() > 0 && datos.get(0)[0] != null )
        {
            //Seteo el valor de la variable en el formato correcto
            idPlantacion = datos.get(0)[0];
        }
    }

    //Retorna la suma de las hectareas
    public double hectareasTotalesConAnimales(  )
    {
        double hectareasTotales = 0;

        //Creo consulta
        String sql = " SELECT DISTINCT(A.lotId) as lotes, (L.lotHectarea) as lothectarea\n" +
                     " FROM tmg_animales A\n" +
                     " INNER JOIN Lotes L ON A.lotId = L.idTabla\n" +
                     " INNER JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " WHERE A.estid = 1\n" +
                     " AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND A.idPlantacion IN (" + idPlantacion + ")";
        }

        //Ejecuto la consulta
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 2);
        //Se recorren las los resultados de la consulta
        if( datos.size() > 0 )
        {
            for (String[] dato : datos)
            {
                hectareasTotales += Double.parseDouble(dato[1]);
            }
        }

        return  hectareasTotales;
    }

    /**
     * Obtengo el ultimo o primer pesaje del animal enviado por parametro
     * @param[in] idAnimal - Id del animal que se desea obtener el pesaje
     * @param[in] obtenerMaximo - Por medio de este boolean se define si se obtiene el pesaje actual o el ultimo
     **/
    public HashMap<String, String> pesajeIniFin(String idAnimal, boolean obtenerMaximo)
    {
        //Defino el hash a devolver
        HashMap<String, String> datosRetornar = new HashMap<>();

        //Creo el string con el query para obtener la información
        String sql = " SELECT PH.peso, PH.fecha\n" +
                     " FROM ttg_peso_historico_ganado PH\n" +
                     " LEFT JOIN tmg_animales A ON PH.idAnimal = A.idTabla\n" +
                     " LEFT JOIN tmg_categorias_animales C ON A.idCategoriasAnimales = C._id\n" +
                     " LEFT JOIN Plantacion P ON PH.idPlantacion = P.idTabla\n" +
                     " LEFT JOIN tmg_razas R ON A.idRazas = R._id\n" +
                     " LEFT JOIN Trabajadores U ON PH.usuCreate = U._id\n" +
                     " LEFT JOIN tmg_destino_produccion D ON A.idDestinoProduccion = D._id\n" +
                     " LEFT JOIN Lotes L ON A.lotId = L.idTabla\n" +
                     " WHERE PH.estid = 1 AND PH.idAnimal = " + idAnimal;


        if( obtenerMaximo )
        {
            //obtengo el mas actual
            sql += " AND PH.fecha = ( SELECT MAX(PHA.fecha) ";
        }
        else
        {
            //obtengo el mas antiguo
            sql += " AND PH.fecha = ( SELECT MIN(PHA.fecha) ";
        }

        sql += " FROM ttg_peso_historico_ganado PHA" +
               " WHERE PHA.idAnimal = PH.idAnimal AND PHA.estid = 1 )";

        //Ejecutar SQL
        ArrayList<String[]> dato = Util.ejecutarSQL(context, sql, 2);
        //Revisar los resultados
        if( dato.size() > 0 )
        {
            //Obtengo el peso
            datosRetornar.put("peso", dato.get(0)[0] );
            //Obtengo la fecha
            datosRetornar.put("fecha", dato.get(0)[1] );
        }//Fin if

        return datosRetornar;
    }

    //Obtiene el la suma de los pesos de la plantación
    public double pesoPorPlantacion(  )
    {
        double sumaPesos = 0;

        String sql = "SELECT SUM(A.peso) as sumapesos\n" +
                     " FROM tmg_animales A\n" +
                     " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " WHERE A.estId = 1\n" +
                     " AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }

        //Ejecuto el método y obtengo los datos
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 1);

        //Se recorren las los resultados de la consulta
        if( datos.size() > 0 )
        {
            //Obtengo el primer registro
            sumaPesos = datos.get(0)[0] != null ? Double.parseDouble( datos.get(0)[0]  ) : 0;
        }

        return sumaPesos;
    }

    /**
     * Obtiene la sumatoria del total en peso de los animales del empleado
     * @param[in] tipoAsignacion Define que parametro se usa para definir la sumatoria
     * @param[in] definicion Define por que parametro se ordena
     **/
    public int sumaKgAnimales(String tipoAsignacion, String definicion)
    {
        int totalSuma = 0;

        //Obtengo si es hembra
        boolean esHembra = tipoAsignacion.equals("hembra");
        boolean esMacho = tipoAsignacion.equals("macho");

        //Creo el query que devuelve los datos
        String query = " SELECT CAST(SUM((A.peso) * (C.valorkg)) as TEXT ) as costoTotal\n" +
                       " FROM tmg_animales A\n" +
                       " LEFT JOIN Lotes L ON A.lotid = L.idTabla\n" +
                       " LEFT JOIN tmg_categorias_animales C ON A.idCategoriasAnimales = C._id\n" +
                       " WHERE A.estId = 1";

        //Verifico el sexo del animal
        if( esHembra )
        {
            query += " AND (A.sexo = 'Hembra' OR A.sexo = 'H' OR A.sexo = 'HEMBRA' OR A.sexo = 'hembra')";

        }
        else if( esMacho )
        {
            query += " AND (A.sexo = 'Macho' OR A.sexo = 'M' OR A.sexo = 'MACHO' OR A.sexo = 'macho') ";
        }

        //Sí está definido el id del lote entro
        if( definicion != null )
        {
            //Agreego el filtro del lote
            query += " AND L.idTabla = " + definicion;
        }

        //Ejecuto el método y obtengo los datos
        ArrayList<String[]> datos = Util.ejecutarSQL(context, query, 1);

        //Se recorren las los resultados de la consulta (SUM devuelve NULL si no hay valores)
        if( datos.size() > 0 && datos.get(0)[0] != null )
        {
            //Obtengo el primer registro
             BigDecimal resultado = new BigDecimal(  datos.get(0)[0] );
             totalSuma = resultado.intValue();
        }


        //Devuelvo el total suma
        return totalSuma;
    }

    //Retorna la cantidad de total animales del empleado
    public int totalAnimales( )
    {
        int total = 0;
        String sql = "SELECT COUNT(A.idTabla)\n" +
                "FROM tmg_animales A\n" +
                "LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                "WHERE A.estId <> 0\n" +
                "AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }

        //Ejecuto la consulta
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 1);

        //Se asignan los datos obtenidos
        if( datos.size() > 0  )
        {
            total = Integer.parseInt( datos.get(0)[0] );
        }
        return total;
    }

    //Retorna la cantidad de total nacidos segun el mes actual o segun el ano
    public int totalNacimientosMuertesMesAnio(String tipoConsultar, String fechaConsultar)
    {
        int totalValor = 0;

        //Obtengo las fechas
        String fechaActual = Util.fechaActualSinHora();
        String ano = fechaActual.split("-")[0];
        String mes = fechaActual.split("-")[1];

        //Construyo el query (OJO FECHA ANUAL)
        String sql = " SELECT A.idTabla, A.nombre, A.marca, strftime('%Y',A.fechaMuerte) as anio\n" +
                " FROM tmg_animales A\n" +
                " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                " WHERE P.empId = " + empId + "\n";

        //Se creoa el query dinamicamente segun el enviado
        if( tipoConsultar.equals("nacimiento") )
        {
            //Los nacimientos cuentan los animales vivos; un animal muerto queda con estId 0
            sql += " AND A.estId = 1\n";
            //Verifico si debo colocar la consulta por el mes
            if( fechaConsultar.equals("mes") )
            {
                sql += " AND strftime('%m', A.fechaNacimiento) = '" + mes + "'\n" +
                       " AND strftime('%Y', A.fechaNacimiento) = '" + ano + "'\n";
            }
            else//Por defecto año
            {
                sql += " AND strftime('%Y', A.fechaNacimiento) = '" + ano + "'\n";
            }
        }
        else
        {
            //Verifico si debo colocar la consulta por el mes
            if( fechaConsultar.equals("mes") )
            {
                sql += " AND strftime('%m', A.fechaMuerte) = '" + mes + "' AND strftime('%Y', A.fechaMuerte) = '" + ano + "'\n";
            }
            else//Por defecto año
            {
                sql += " AND strftime('%Y', A.fechaMuerte) = '" + ano + "'\n";
            }
        }

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND A.idPlantacion IN (" + idPlantacion + ")";
        }


        //Ejecutamos la consulta y comprobamos los resultados
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 4);
        totalValor = datos.size() > 0 ? datos.size() : 0;

        return totalValor;
    }

    //Consultar totales machos y hermbas
    public int totalPorSexo(String tipo, String idLote)
    {
        int total = 0;

        //Creo la consulta
        String sql = "SELECT COUNT(A.idTabla) as cantidad\n" +
                     " FROM tmg_animales as A\n" +
                     " LEFT JOIN Lotes L ON A.lotId = L.idTabla\n" +
                     " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " WHERE A.estId = 1\n" +
                     " AND P.empId = " + empId + "\n";

        //Se creoa el query dinamicamente segun el enviado
        if( tipo.equals("hembra") )
        {
            sql += " AND (A.sexo LIKE 'H%' OR A.sexo LIKE 'h%')";

        }
        else if( tipo.equals("macho") )
        {
            sql += " AND (A.sexo LIKE 'M%' OR A.sexo LIKE 'm%') ";
        }

        //Verifico si se envió el lote, como filtro
        if( idLote != null )
        {
            sql += " AND L.idTabla = " + idLote;
        }

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }

        //Ejecuto la consulta
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 1);
        //Se asignan los datos obtenidos
        if( datos.size() > 0 )
        {
            total = Integer.parseInt( datos.get(0)[0] );
        }
        return total;
    }

    //Produccion leche mensual
    public double totalProduccionLecheMes(  )
    {
        double total = 0;

        //Obtengo el año actual y el mes
        String fechaActual = Util.fechaActualSinHora();
        String ano = fechaActual.split("-")[0];

        //Construyo el query
        String sql = "SELECT SUM(PL.produccionLeche) as produccionLeche, strftime('%m', PL.fecha) as mes\n" +
                     " FROM ttg_produccion_leche PL\n" +
                     " INNER JOIN tmg_animales A ON PL.idAnimal = A.idTabla\n" +
                     " LEFT JOIN Plantacion P ON A.idPlantacion = P.idTabla\n" +
                     " WHERE PL.estId <> 0\n" +
                     " AND strftime('%m', PL.fecha) = '" + fechaActual.split("-")[1] + "'\n" +
                     " AND strftime('%Y', PL.fecha) = strftime('%Y', 'now', 'localtime')\n" +
                     " AND P.empId = " + empId + "\n";

        //Si existe el id de la plantación, filtramos por esa
        if( !idPlantacion.equals("0") )
        {
            sql += " AND P.idTabla IN (" + idPlantacion + ")";
        }

        //Ejecuto el query
        ArrayList<String[]> dato = Util.ejecutarSQL(context, sql, 2);
         //Se asignan los datos obtenidos
        if( dato.size() > 0 && dato.get(0)[0] != null )
        {
            total = Double.parseDouble( dato.get(0)[0] );
        }
        return total;
    }

}//Consultas
