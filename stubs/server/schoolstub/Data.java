// The records of the stand-in for the school's web services (read from school-data.txt), for tests and runs here.
package schoolstub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Tables of rows (column name to value); what the app writes is added to them in memory. */
class Data {
	private final Map<String, List<Map<String, String>>> tables = new TreeMap<>();

	Data(Path file) throws IOException {
		List<Map<String, String>> rows = null;
		String[] cols = null;
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[")) {
				rows = new ArrayList<>();
				tables.put(line.substring(1, line.length() - 1), rows);
				cols = null;
			} else if (cols == null) {
				cols = line.split("\\|");
			} else {
				String[] v = line.split("\\|", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < cols.length; i++) {
					row.put(cols[i], i < v.length ? v[i] : "");
				}
				rows.add(row);
			}
		}
	}

	/** The rows of a table (empty if the file has none); callers lock on the Data while they use them. */
	synchronized List<Map<String, String>> rows(String table) {
		return tables.computeIfAbsent(table, k -> new ArrayList<>());
	}

	/** Rows whose columns equal the given values: where(table, col1, value1, col2, value2, ...). */
	synchronized List<Map<String, String>> where(String table, String... colValue) {
		List<Map<String, String>> ret = new ArrayList<>();
		for (Map<String, String> row : rows(table)) {
			boolean ok = true;
			for (int i = 0; i < colValue.length; i += 2) {
				ok &= colValue[i + 1].equals(row.get(colValue[i]));
			}
			if (ok) {
				ret.add(row);
			}
		}
		return ret;
	}

	synchronized Map<String, String> first(String table, String... colValue) {
		List<Map<String, String>> l = where(table, colValue);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Adds a row: add(table, col1, value1, ...). */
	synchronized Map<String, String> add(String table, String... colValue) {
		Map<String, String> row = new LinkedHashMap<>();
		for (int i = 0; i < colValue.length; i += 2) {
			row.put(colValue[i], colValue[i + 1]);
		}
		rows(table).add(row);
		return row;
	}
}
