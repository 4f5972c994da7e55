/*
 * Fills a classpath text template with named values and returns the output with blank lines
 * squeezed out. The single-value overload stores its object under the name model and passes on to
 * the map overload. That overload is synchronized because it clears and refills the one shared
 * context before processing. The resolver is set to text mode, so templates are read as plain
 * text, not markup.
 */
package com.albevan.copilot.core.commons.templating;

import com.google.inject.Singleton;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.templateresolver.ClassLoaderTemplateResolver;

/**
 * Renders script templates using Thymeleaf as the templating library.
 */
@Singleton
public class ScriptTemplateRenderer {

    /**
     * Name under which the single-object overload exposes its value to templates.
     */
    private static final String DEFAULT_SCRIPT_MODEL_VARIABLE_NAME = "model";
    private static final String TEMPLATE_MODE = "TEXT";
    private static final String ONE_CARRIAGE_RETURNS = "\n";
    private static final String TWO_CARRIAGE_RETURNS = "\n\n";
    private static final String BLANK_STRING = "";

    private final TemplateEngine _engine;
    /**
     * One context serves every render; it is cleared at each call, and renders take turns, so a
     * template sees only the variables of its own call.
     */
    private final Context _context;

    public ScriptTemplateRenderer()
    {
        _engine = new TemplateEngine();
        _context = new Context();

        ClassLoaderTemplateResolver resolver = new ClassLoaderTemplateResolver();
        resolver.setTemplateMode(TEMPLATE_MODE);
        _engine.setTemplateResolver(resolver);
    }

    public String renderTemplate(String templatePath, Object dto)
    {
        Map<String, Object> dtos = new HashMap<>();
        dtos.put(DEFAULT_SCRIPT_MODEL_VARIABLE_NAME, dto);
        return renderTemplate(templatePath, dtos);
    }

    public synchronized String renderTemplate(String templatePath, Map<String, Object> dtos)
    {
        StringWriter stringWriter = new StringWriter();
        _context.clearVariables();

        for (Map.Entry<String, Object> entry : dtos.entrySet())
        {
            _context.setVariable(entry.getKey(), entry.getValue());
        }

        _engine.process(templatePath, _context, stringWriter);

        return removeBlankLines(stringWriter.toString());
    }

    /**
     * Strips every leading newline, then collapses each run of newlines into one; "\n\na\n\n\nb"
     * becomes "a\nb". A line holding only spaces is not empty and survives, and one trailing
     * newline is kept.
     */
    private String removeBlankLines(String script)
    {
        while(script.startsWith(ONE_CARRIAGE_RETURNS))
        {
            script = script.replaceFirst(ONE_CARRIAGE_RETURNS, BLANK_STRING);
        }

        while(script.contains(TWO_CARRIAGE_RETURNS))
        {
            // One pass replaces non-overlapping pairs, so three newlines become two; the loop
            // repeats until no pair is left.
            script = script.replace(TWO_CARRIAGE_RETURNS, ONE_CARRIAGE_RETURNS);
        }

        return script;
    }
}
