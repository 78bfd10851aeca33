// Bukkit stand-in, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public
class FileConfiguration
{
	private final Map<String, Object> values, defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public
	FileConfiguration(File file, InputStream defaults)
	{
		try {
			this.defaults = read(defaults);
			// A YAML syntax error throws here; Bukkit's loader logs it and leaves the
			// configuration empty.
			values = read(file.exists() ? new FileInputStream(file) : null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static
	Map<String, Object> read(InputStream in) throws IOException
	{
		try (InputStream closed = in) {
			Map<String, Object> map = in == null ? null : new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public
	FileConfigurationOptions options()
	{
		return options;
	}

	private
	Object get(String path)
	{
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static
	Object find(Object value, String path)
	{
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public
	String getString(String path)
	{
		return Objects.toString(get(path), null);
	}

	public
	boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	private static
	void addMissing(Map<String, Object> to, Map<String, Object> from)
	{
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object old = to.putIfAbsent(e.getKey(), e.getValue());
			if (old instanceof Map && e.getValue() instanceof Map) {
				addMissing((Map<String, Object>) old, (Map<String, Object>) e.getValue());
			}
		}
	}

	public
	void save(File file)
	{
		if (options.copyDefaults) {
			addMissing(values, defaults);
		}
		file.getParentFile().mkdirs();
		try {
			// Write failures become UncheckedIOException; Bukkit's save throws the checked
			// IOException.
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
