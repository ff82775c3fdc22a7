/*
 * Checks the file helpers against real files in the app's files folder. It covers asset copying
 * and lookup, saving a stream to a file, free space from StatFs, the uncompressed size read from a
 * zip, and yiwei's byte order. Tests that touch assets or storage call FileUtils.init first.
 */
package com.sdk.superfun;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the stream to its end in 512-byte chunks and closes it; it supplies the asset's own
     * bytes for comparison.
     */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void copiesAssetsAndStreams() throws Exception {
        FileUtils.init(app);
        File target = new File(app.getFilesDir(), "copied/coins.png");
        // The parent folder is made here, so the copy only has to write the file.
        target.getParentFile().mkdirs();
        assertTrue(FileUtils.copyFilesFassets(app, "coins.png", target.getPath()));
        assertArrayEquals(read(app.getAssets().open("coins.png")), Files.readAllBytes(target.toPath()));
        // A missing asset gives false from the copy and null from the stream lookup, with no
        // exception.
        assertFalse(FileUtils.copyFilesFassets(app, "no-such-asset.png", new File(app.getFilesDir(), "x.png").getPath()));
        assertNull(FileUtils.getAssetsFileInputStream(app, "no-such-asset.png"));

        // 5000 bytes of value 7 must come back from the saved file unchanged and in full.
        byte[] data = new byte[5000];
        Arrays.fill(data, (byte) 7);
        File saved = new File(app.getFilesDir(), "saved.bin");
        FileUtils.save_input_stream_2_file(new ByteArrayInputStream(data), saved.getPath());
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        assertTrue(FileUtils.exist_file(saved.getPath()));
    }

    @Test
    public void freeSpaceIsBlockSizeTimesAvailableBlocks() {
        FileUtils.init(app);
        // The stats are 2000 blocks in total, 1000 free and 900 available, with Robolectric's
        // StatFs block size of 4096 bytes. The result uses the available count: 900 × 4096 =
        // 3,686,400.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 1000, 900);
        assertEquals(900L * 4096, FileUtils.getSdcardAvailableSize());
    }

    @Test
    public void zipUncompressedSizeIsReadFromTheLocalHeader() throws Exception {
        byte[] content = new byte[70000];
        Arrays.fill(content, (byte) 'a');
        CRC32 crc = new CRC32();
        crc.update(content);
        ZipEntry entry = new ZipEntry("data.txt");
        // STORED needs the size and CRC set before putNextEntry, and it writes the sizes into the
        // local header. A deflated entry from ZipOutputStream leaves them zero there and puts them
        // after the data.
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(content.length);
        entry.setCrc(crc.getValue());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(entry);
            out.write(content);
        }
        assertEquals(70000L, FileUtils.getZipFileUncompressSize(new ByteArrayInputStream(zip.toByteArray())));

        try {
            FileUtils.getZipFileUncompressSize(new ByteArrayInputStream("not a zip".getBytes()));
            // fail throws an AssertionError, which is not an Exception, so the catch below cannot
            // swallow it.
            fail("a stream that is not a zip is refused");
        } catch (Exception expected) {
        }
    }

    @Test
    public void yiweiReversesTheBytesOfAnInt() {
        // The four bytes change places end to end: 11 22 33 44 becomes 44 33 22 11.
        assertEquals(0x44332211, FileUtils.yiwei(0x11223344));
    }
}
