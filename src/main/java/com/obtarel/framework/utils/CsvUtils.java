/*
 * Builds CSV text in memory. newCol appends a cell and puts a comma before every cell except the
 * first on a line. newLine ends the line, resets the column count and increases the line count.
 * toString returns the text built so far.
 */
package com.obtarel.framework.utils;

import java.io.IOException;
import java.util.Collection;

public class CsvUtils {

    public static class CsvHelper implements ICsvFile {

        /**
         * Counts newLine calls, so it equals the number of newline characters written.
         */
        int lineCount = 0;
        int colCount = 0;
        StringBuilder source = new StringBuilder();

        public static CsvHelper newInstance() {
            return new CsvHelper();
        }

        @Override
        public CsvHelper newLine() {
            source.append('\n');
            colCount = 0;
            lineCount++;
            return this;
        }

        @Override
        public CsvHelper newLine(String data) {
            // The raw string is appended without changing colCount, so newCol("a") followed by
            // newLine("b") gives "ab" with no comma.
            source.append(data);
            return newLine();
        }

        @Override
        public CsvHelper newLine(Collection<String> data) {
            for (String s : data) {
                newCol(s);
            }
            return newLine();
        }

        @Override
        public ICsvFile newCol() {
            return newCol("");
        }

        @Override
        public ICsvFile newCol(String data) {
            // Cells are written as given, with no quoting of commas, quotes or newlines inside
            // data.
            if (!isFirstCol()) {
                source.append(',');
            }
            source.append(data);
            colCount++;
            return this;
        }

        @Override
        public int getLineCount() {
            return lineCount;
        }

        public boolean isFirstCol() {
            return colCount == 0;
        }

        @Override
        public String toString() {
            return source.toString();
        }
    }

    public interface ICsvFile {

        /**
         * 写一行
         *
         * @return
         */
        ICsvFile newLine();

        ICsvFile newLine(String data) throws IOException;

        ICsvFile newLine(Collection<String> data);

        ICsvFile newCol();

        ICsvFile newCol(String data);

        int getLineCount();
    }

}
