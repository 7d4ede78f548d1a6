/*
 * Plain JUnit tests of small helpers. InvokeOnCancel must pass the cause to its lambda.
 * NullConverter must clear a period and set an interval to the current time. EntryWordReader must
 * read a 32-bit word from a file's table entry in either byte order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import kotlin.Unit;

import org.joda.time.DateTimeUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cancelHandlerGetsTheCause() {
        Throwable[] got = new Throwable[1];
        InvokeOnCancel onCancel = new InvokeOnCancel(cause -> {
            got[0] = cause;
            return Unit.INSTANCE;
        });
        IllegalStateException cause = new IllegalStateException();
        // invoke returns whatever the lambda returns, which here is Unit.INSTANCE.
        assertSame(Unit.INSTANCE, onCancel.invoke(cause));
        assertSame(cause, got[0]);
    }

    @Test
    public void nullConverterClearsPeriodAndSetsIntervalToNow() {
        Object[] period = {"set"};
        NullConverter.INSTANCE.clearPeriod(p -> period[0] = p, null, null);
        assertNull(period[0]);

        Chronology chronology = new Chronology() {};
        Object[] interval = new Object[3];
        // Fixing the Joda clock at 1234 makes "now" predictable. The finally block restores the
        // system clock so later tests are not affected.
        DateTimeUtils.setCurrentMillisFixed(1234L);
        try {
            NullConverter.INSTANCE.applyInterval(new WritableInterval() {
                @Override
                public void setChronology(Chronology c) {
                    interval[0] = c;
                }

                @Override
                public void setInterval(long start, long end) {
                    interval[1] = start;
                    interval[2] = end;
                }
            }, null, chronology);
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
        assertSame(chronology, interval[0]);
        // Start and end are both the fixed time, giving an empty interval at "now".
        assertEquals(1234L, interval[1]);
        assertEquals(1234L, interval[2]);
    }

    @Test
    public void readsEntryWordInTheFilesByteOrder() throws Exception {
        byte[] data = new byte[200];
        // table at 16, entries of 40 bytes: entry 2's word at 16 + 80 + 28 = 124
        data[124] = 0x01;
        data[125] = 0x02;
        data[126] = 0x03;
        // The top byte, 0xF4, is at least 0x80, so the little-endian expectation only holds if the
        // word is read as an unsigned value: sign-extended, it would come back negative.
        data[127] = (byte) 0xF4;
        File file = folder.newFile("table.bin");
        Files.write(file.toPath(), data);
        FileHeader header = new FileHeader();
        header.dataOffset = 16;
        header.entrySize = 40;
        try (FileChannel channel = FileChannel.open(file.toPath(), StandardOpenOption.READ)) {
            PositionalReader reader = new PositionalReader(channel);
            header.bigEndian = true;
            // Bytes 01 02 03 F4 read big-endian give 0x010203F4. After the header's flag is
            // flipped on the same reader, the same bytes read little-endian give 0xF4030201.
            assertEquals(0x010203F4L, new EntryWordReader(reader, header, 2).value);
            header.bigEndian = false;
            assertEquals(0xF4030201L, new EntryWordReader(reader, header, 2).value);
        }
    }
}
