/*
 * Covers the points-of-interest report. ReportePuntosInteres draws on its map the points of the
 * subtype chosen in the Consultar dialog. A marker tap opens a dialog with the point's data, and
 * its Reportar button opens FormularioReportePuntosInteres to edit the point. pozo extends
 * PointOfInterestTest.pozo with point 1 and its detail value, and puntosEnElMapa logs in and runs
 * the query. primerPuntoEnElFormulario taps the first marker and builds the form from the intent
 * the map started. The tests check deletion and the redraw after it, editing, keeping data and
 * audio across recreation, and that a cancelled form stops answering the photo button.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Mapas.MapSteps.idle;
import static siam.sigaind.com.siiam.Mapas.MapSteps.row;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import siam.sigaind.com.siiam.FormularioReportePuntosInteres;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReportePuntosInteres;

@RunWith(RobolectricTestRunner.class)
public class PointInfoTest {

    /**
     * "Informes" → consult a subtype: its points are drawn; a tap shows the point's data, its creator may delete it
     * (the other points are drawn again) or open it in the form to change a value.
     */
    @Test
    public void tappedPointShowsItsDataAndIsDeletedOrEdited() {
        SQLiteDatabase db = pozo();
        // a second point of user 12, as the report screen writes it ("lon,lat;"); the note of the first isn't on the phone
        db.execSQL("INSERT INTO tt_puntosinteres(_id, idTabla, comentario, lat, lon, coordenada, idSubtipo, foto, sonido, empId, usuCreate, sync, estId, finalizo)"
                + " VALUES (2, 0, '', '4.26', '-73.16', '-73.16,4.26;', 2, '', NULL, 7, 12, 1, 1, 1)");
        // Detail 12 gives point 2 the value 30 for the same field 5 that holds 12 for point 1.
        db.execSQL("INSERT INTO tt_puntosinteresdet(_id, idTabla, valor, idPuntoInteres, idCamposubtipointeres, empId, estId, sync) VALUES (12, 0, '30', 2, 5, 7, 1, 1)");
        db.close();
        ReportePuntosInteres mapa = puntosEnElMapa();
        GoogleMap map = MapSteps.map(mapa, R.id.map);
        // Both active points of the subtype are drawn.
        assertEquals(2, map.getMarkers().size());

        Marker primero = map.getMarkers().get(0);
        // The title joins the point's _id 1 and its creator, user 12.
        assertEquals("1-12", primero.getTitle());
        map.performMarkerClick(primero);
        Dialog info = ShadowDialog.getLatestDialog();
        // The value field sits inside nested layouts, so firstField searches the tree for it.
        EditText valor = MapSteps.firstField(info.findViewById(R.id.layoutDatosPunto));
        assertEquals("12", valor.getText().toString());
        assertEquals("Agua limpia", ((TextView) info.findViewById(R.id.dateText)).getText().toString());
        assertFalse("no recording to play", info.findViewById(R.id.btnReproducir).isEnabled());
        // Delete is offered on point 1, whose creator is user 12.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnEliminar).getVisibility());

        info.findViewById(R.id.btnEliminar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deletion keeps the rows: point 1 and its detail move to estId 0, while point 2 and its
        // detail stay at 1.
        assertEquals("0|0", row("SELECT P.estId, D.estId FROM tt_puntosinteres P JOIN tt_puntosinteresdet D ON D.idPuntoInteres = P._id WHERE P._id = 1"));
        assertEquals("1|1", row("SELECT P.estId, D.estId FROM tt_puntosinteres P JOIN tt_puntosinteresdet D ON D.idPuntoInteres = P._id WHERE P._id = 2"));
        assertEquals("Se ha eliminado el punto", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the other point is drawn again where it was
        assertEquals(1, map.getMarkers().size());
        Marker otro = map.getMarkers().get(0);
        assertEquals(4.26, otro.getPosition().latitude, 1e-9);
        assertEquals(-73.16, otro.getPosition().longitude, 1e-9);

        map.performMarkerClick(otro);
        Dialog infoOtro = ShadowDialog.getLatestDialog();
        // Point 2 has an empty comment, which is shown as "No registra".
        assertEquals("No registra", ((TextView) infoOtro.findViewById(R.id.dateText)).getText().toString());
        infoOtro.findViewById(R.id.btnReportar).performClick();
        // Reportar opens the form for this point with its detail value filled in.
        FormularioReportePuntosInteres form = Launch.next(mapa, FormularioReportePuntosInteres.class);
        EditText profundidad = MapSteps.firstField(form.findViewById(R.id.layoutFormulario));
        assertEquals("30", profundidad.getText().toString());
        profundidad.setText("31");
        form.findViewById(R.id.btnModificar).performClick();
        // Modificar stores the new value and sets sync to 0 on the detail and on its point.
        assertEquals("31|0", row("SELECT valor, sync FROM tt_puntosinteresdet WHERE _id = 12"));
        assertEquals("0", row("SELECT sync FROM tt_puntosinteres WHERE _id = 2"));
        // Saving leads on to ReportePuntosInteres.
        Launch.next(form, ReportePuntosInteres.class);
    }

    /** A point with its recording on the phone, opened in the form, a new note recorded and the phone turned: its data stays, the saved note plays and the new one is stored. */
    @Test
    public void editedPointKeepsItsDataWhenTurnedAndPlaysItsRecording() throws Exception {
        // Only the seed is needed here, so the database is closed at once.
        pozo().close();
        // The note is written under external storage in SIAM/audios and registered with
        // ShadowMediaPlayer as 1000 ms long, so the player can prepare it.
        File nota = new File(Environment.getExternalStorageDirectory() + File.separator + "SIAM/audios" + File.separator + "nota.3gp");
        nota.getParentFile().mkdirs();
        Files.write(nota.toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(nota.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // as on a phone, a player started before it is prepared throws
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ActivityController<FormularioReportePuntosInteres> pantalla = primerPuntoEnElFormulario(puntosEnElMapa());
        // a new note is recorded, then the phone is turned
        pantalla.get().findViewById(R.id.btBtnGrabar).performClick();
        // The recording toast reads "Audio en " followed by the new file's path. The path is cut
        // out so the test can write that file and register it with the player.
        File nueva = new File(ShadowToast.getTextOfLatestToast().substring("Audio en ".length()));
        Files.write(nueva.toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(nueva.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        pantalla.get().findViewById(R.id.btnDetener).performClick();
        // recreate plays the part of turning the phone. The value 12 and the comment must come
        // back in the new instance.
        FormularioReportePuntosInteres form = pantalla.recreate().get();
        assertEquals("12", MapSteps.firstField(form.findViewById(R.id.layoutFormulario)).getText().toString());
        assertEquals("Agua limpia", ((EditText) form.findViewById(R.id.etComentario)).getText().toString());
        // Play stays disabled while the saved note plays. Under the ASSERT behaviour, starting an
        // unprepared player would fail the test.
        form.findViewById(R.id.btnReproducir).performClick();
        assertFalse("playing", form.findViewById(R.id.btnReproducir).isEnabled());
        form.findViewById(R.id.btnModificar).performClick();
        // The saved point now names the new recording's file instead of nota.3gp.
        assertEquals(nueva.getName(), row("SELECT sonido FROM tt_puntosinteres WHERE _id = 1"));
    }

    /** A point opened in the form and left with Cancelar, then opened again: "+" under its photos opens one image dialog, the open form's. */
    @Test
    public void aFormLeftWithCancelarNoLongerAnswersThePhotoButton() {
        pozo().close();
        ReportePuntosInteres mapa = puntosEnElMapa();
        ActivityController<FormularioReportePuntosInteres> cerrada = primerPuntoEnElFormulario(mapa);
        cerrada.get().findViewById(R.id.btnCancelar).performClick();
        // After Cancelar, the form is taken through pause, stop and destroy by hand.
        cerrada.pause().stop().destroy();

        FormularioReportePuntosInteres form = primerPuntoEnElFormulario(mapa).get();
        // Counts the dialogs already shown, so only the new one is measured.
        int dialogos = ShadowDialog.getShownDialogs().size();
        form.findViewById(R.id.imgMasFotoTec).performClick();
        idle();
        // Exactly one dialog opens: the destroyed form shows none of its own.
        assertEquals(dialogos + 1, ShadowDialog.getShownDialogs().size());
    }

    /** Taps the first point on the map and opens it in the form. */
    private static ActivityController<FormularioReportePuntosInteres> primerPuntoEnElFormulario(ReportePuntosInteres mapa) {
        GoogleMap map = MapSteps.map(mapa, R.id.map);
        map.performMarkerClick(map.getMarkers().get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReportar).performClick();
        // setup runs create, start and resume on the form built from the map's started intent. The
        // controller is returned so that callers can recreate or destroy the form.
        return Robolectric.buildActivity(FormularioReportePuntosInteres.class, shadowOf(mapa).getNextStartedActivity()).setup();
    }

    /** The subtype "Pozo" and point 1 of user 12 (value 12, note nota.3gp). */
    private static SQLiteDatabase pozo() {
        // Extends the still-open database from PointOfInterestTest.pozo with point 1 and its
        // detail 11; the caller must close it.
        SQLiteDatabase db = PointOfInterestTest.pozo();
        db.execSQL("INSERT INTO tt_puntosinteres(_id, idTabla, comentario, lat, lon, coordenada, idSubtipo, foto, sonido, empId, usuCreate, sync, estId, finalizo)"
                + " VALUES (1, 0, 'Agua limpia', '4.25', '-73.15', '-73.15,4.25;', 2, '', 'nota.3gp', 7, 12, 1, 1, 1)");
        db.execSQL("INSERT INTO tt_puntosinteresdet(_id, idTabla, valor, idPuntoInteres, idCamposubtipointeres, empId, estId, sync) VALUES (11, 0, '12', 1, 5, 7, 1, 1)");
        return db;
    }

    /** Logs in, opens "Informes" and consults the points of "Pozo" on the map. */
    private static ReportePuntosInteres puntosEnElMapa() {
        // Location is allowed and GPSTracker's binder registered, because the main screen binds
        // that service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GPSTracker tracker = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), tracker.onBind(null));

        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardInformes).performClick();
        ReportePuntosInteres mapa = Launch.next(main, ReportePuntosInteres.class);
        idle();
        mapa.findViewById(R.id.consultar).performClick();
        Dialog buscar = ShadowDialog.getLatestDialog();
        ((Spinner) buscar.findViewById(R.id.spinnerTipoInteres)).setSelection(1);
        idle();
        ((Spinner) buscar.findViewById(R.id.spinnerSubtipoInteres)).setSelection(0);
        idle();
        // In the search dialog this button runs the query that draws the matching points.
        buscar.findViewById(R.id.btnReportar).performClick();
        return mapa;
    }
}
