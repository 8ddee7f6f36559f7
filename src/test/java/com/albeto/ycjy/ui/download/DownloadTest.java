/*
 * Tests downloading a course's reference files end to end. queueAndStart logs in a student, taps
 * download icons in the course screen's reference list, opens DownloadActivity and presses the
 * first row's button, then builds the service from the Intent that press started. waitDone waits
 * until DbService shows one finished file and nothing downloading, then compares the saved bytes
 * with a fresh fetch of the same URL. HeldService parks its download thread at 2048 bytes using
 * two semaphores, so tests can pause, delete or edit mid-transfer. queueAndStart sets the ds and
 * dl fields, so it must run before the other helpers.
 */
package com.albeto.ycjy.ui.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.driver.SDCardOperate;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.download.FileInfo;
import com.albeto.ycjy.service.DownloadService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.student.courselearning.StudentTKKCTabViewActivity;
import com.albeto.ycjy.ui.common.UIConstant;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A course file queued from the course screen, fetched by the real DownloadService, managed in DownloadActivity. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Read by the tests to see stored sizes, URLs still downloading, and finished files.
	 */
	private DbService ds;
	private Activity dl;

	/** The real service; the host holds its download thread when 2 KB are written, so the user can pause there. */
	public static class HeldService extends DownloadService {
		/**
		 * The size from the first setDownloadSize call with a non-zero value. Tests reset it to 0
		 * to see where a resumed transfer begins.
		 */
		static long firstSize;
		/**
		 * The download thread releases held once it reaches 2048 bytes, and the test releases go
		 * to let it continue. Both start with no permits.
		 */
		static final Semaphore held = new Semaphore(0), go = new Semaphore(0);

		@Override
		public void setDownloadSize(long size) {
			super.setDownloadSize(size);
			// Keeps only the first non-zero size. For example, with calls of 0, 1024 and then
			// 2048, firstSize ends as 1024.
			firstSize = firstSize == 0 ? size : firstSize;
			// Parks only at exactly 2048 bytes and only while held has no permit. The test takes
			// that permit with acquire, so a later run that reached 2048 would park again.
			if (size == 2048 && held.availablePermits() == 0) {
				held.release();
				// An interrupt does not end this wait; only a permit from go does.
				go.acquireUninterruptibly();
			}
		}
	}

	/** Queues the first reference documents of 高等数学 for 张三, opens the download manager and presses its start button. */
	private ServiceController<? extends DownloadService> queueAndStart(Class<? extends DownloadService> host, int files) throws Exception {
		// Asserted so that a failed login stops the test here rather than later at an empty list.
		assertTrue(new User().login("2013001", "123456").isLogined());
		AlbetoApplication.getInstance().setLogined(true);
		AlbetoApplication.getInstance().setCourseCode("1001");
		AlbetoApplication.getInstance().setCourseName("高等数学");
		Activity tk = Robolectric.buildActivity(StudentTKKCTabViewActivity.class, new Intent().putExtra("TabName", UIConstant.CKZL)).setup().get();
		ListView lv = (ListView) tk.findViewById(R.id.student_ckzl_lv);
		// getChildAt only covers rows that are laid out, so it waits until at least files rows
		// exist.
		StandIn.until(() -> lv.getChildCount() >= files);
		for (int i = 0; i < files; i++) {
			lv.getChildAt(i).findViewById(R.id.student_ckzl_list_iv).performClick();
		}
		ds = new DbService(tk);
		dl = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		return start(host);
	}

	private ServiceController<? extends DownloadService> start(Class<? extends DownloadService> host) throws Exception {
		ListView list = (ListView) dl.findViewById(R.id.download_lv);
		// Waits for row 0 and for its button to be enabled before clicking it.
		StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.download_list_item_bt).isEnabled());
		list.getChildAt(0).findViewById(R.id.download_list_item_bt).performClick();
		// Robolectric only records startService. The service is then built by hand from that
		// Intent, which lets HeldService take the place of DownloadService.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Calls onStartCommand with flags 0 and start id 1.
		return Robolectric.buildService(host, started).create().startCommand(0, 1);
	}

	private FileInfo waitDone() throws Exception {
		// Done means exactly one finished record and no URL still marked as downloading.
		StandIn.until(() -> ds.getAllFileInfo(true).size() == 1 && ds.getIsDownloadingUrl().isEmpty());
		FileInfo f = ds.getAllFileInfo(true).get(0);
		try (InputStream in = new URL(f.getUrl()).openStream()) {
			// Fetches the URL again and requires the local file to match it byte for byte.
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(local(f).toPath()));
		}
		return f;
	}

	private static File local(FileInfo f) {
		// The local path is the record's directory plus the URL's last path segment, for example
		// ending in gs-ch1.pdf.
		return new File(f.getLocalAddress(), new File(f.getUrl()).getName());
	}

	private ListView downloadedList() {
		((RadioGroup) dl.findViewById(R.id.download_manage_main_tab)).getChildAt(1).performClick();
		// Runs the tab switch so that download_lv shows the downloaded rows before it is returned.
		shadowOf(dl.getMainLooper()).idle();
		return (ListView) dl.findViewById(R.id.download_lv);
	}

	@Test
	public void queuedFileCompletesWithTheStandInsBytesAndOpensByItsType() throws Exception {
		queueAndStart(DownloadService.class, 1);
		FileInfo f = waitDone();
		assertEquals("gs-ch1.pdf", local(f).getName());
		ListView done = downloadedList();
		assertEquals("高等数学", ((TextView) done.getChildAt(0).findViewById(R.id.downloaded_list_item_group_tv)).getText());
		// Row 0 is the course group header checked above, so the file sits in row 1.
		done.getChildAt(1).findViewById(R.id.downloaded_list_item_openfile_iv).performClick();
		Intent open = shadowOf(dl).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The viewing Intent's type follows the file's .pdf extension.
		assertEquals("application/pdf", open.getType());
	}

	@Test
	public void pausedDownloadResumesFromTheStoredOffset() throws Exception {
		ServiceController<? extends DownloadService> first = queueAndStart(HeldService.class, 1);
		// Blocks until the download thread is parked at 2048 bytes.
		HeldService.held.acquire();
		ListView list = (ListView) dl.findViewById(R.id.download_lv);
		// Pressing the row button again during the download must stop the service.
		list.getChildAt(0).findViewById(R.id.download_list_item_bt).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null);
		// The service is destroyed before go is released, so the held thread resumes only after
		// the service is gone. The offset stored must still be 2048.
		first.destroy();
		HeldService.go.release();
		String url = ds.getAllFileInfo(false).get(0).getUrl();
		StandIn.until(() -> ds.getIsDownloadingUrl().isEmpty());
		assertEquals("2048", ds.sizeInfo(url).get("downloadSize"));

		HeldService.firstSize = 0;
		start(HeldService.class);
		waitDone();
		// The resumed transfer must start from 2048, so its first reported size is 2048 plus one
		// 1024-byte step, which is 3072.
		assertEquals(3072, HeldService.firstSize);
	}

	@Test
	public void deletingADownloadedFileRemovesItsRecordAndFile() throws Exception {
		queueAndStart(DownloadService.class, 1);
		File file = local(waitDone());
		ListView done = downloadedList();
		// In edit mode, tapping the open icon asks for confirmation before deleting.
		dl.findViewById(R.id.download_edit_bt).performClick();
		shadowOf(dl.getMainLooper()).idle();
		done.getChildAt(1).findViewById(R.id.downloaded_list_item_openfile_iv).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(dl.getMainLooper()).idle();
		assertFalse(file.exists());
		assertEquals(0, done.getAdapter().getCount());
		// The file, its list row and its downloaded record must all be gone.
		assertTrue(ds.checkDownloaded().isEmpty());
	}

	@Test
	public void whileOneFileDownloadsEveryOtherRowCanBeDeletedInEditMode() throws Exception {
		queueAndStart(HeldService.class, 2);
		HeldService.held.acquire();
		ListView list = (ListView) dl.findViewById(R.id.download_lv);
		// While row 0 downloads, row 1's button is disabled.
		StandIn.until(() -> !list.getChildAt(1).findViewById(R.id.download_list_item_bt).isEnabled());
		dl.findViewById(R.id.download_edit_bt).performClick();
		shadowOf(dl.getMainLooper()).idle();
		// Edit mode enables the button again so the waiting row can be deleted.
		assertTrue(list.getChildAt(1).findViewById(R.id.download_list_item_bt).isEnabled());
		list.getChildAt(1).findViewById(R.id.download_list_item_bt).performClick();
		HeldService.go.release();
		// When row 0 finishes it leaves the queue and only row 1 remains. Confirming the dialog
		// then deletes row 1, which empties the list and the records.
		StandIn.until(() -> list.getAdapter().getCount() == 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(dl.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(ds.getAllFileInfo(false).isEmpty());
	}

	@Test
	public void aRestartOfTheStickyServiceWithNoIntentStartsNothing() {
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		// A sticky restart passes a null Intent, and that must not start a download.
		service.onStartCommand(null, 0, 1);
		assertFalse(service.isDownload());
	}

	@Test
	public void aFailedFileFetchLeavesNoFileThatALaterCallTakesForDone() throws Exception {
		String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
		// The server has no file at this path, so the fetch fails.
		String url = "http://127.0.0.1:" + standIn.server.getPort() + "/files/missing/gs-ch3.pdf";
		assertFalse(new SDCardOperate().downLoadToSDCard(url, dir, false).isSuccess());
		// The second call uses the same directory and must fail too, so nothing the first call
		// left behind is taken as a finished file.
		assertFalse(new SDCardOperate().downLoadToSDCard(url, dir, false).isSuccess());
	}
}
