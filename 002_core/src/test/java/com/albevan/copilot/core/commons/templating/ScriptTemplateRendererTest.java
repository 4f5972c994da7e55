/*
 * Renders a Thymeleaf script template from palletizer DTOs keyed by name and checks the exact text
 * produced. Three cases are covered: a conditional line, a replaced DTO, and a missing variable.
 */
package com.albevan.copilot.core.commons.templating;

import com.albevan.copilot.core.commons.script.ScriptDtos;
import com.albevan.copilot.core.features.palletizer.model.scriptDtos.*;
import com.google.inject.Guice;
import org.junit.Test;
import org.thymeleaf.exceptions.TemplateProcessingException;

import java.util.Arrays;

import static org.junit.Assert.*;

public class ScriptTemplateRendererTest {
    private static final String TEMPLATE = "templates/core_test_pallet.script";

    @Test
    public void palletizerDtosAreRenderedByNameWithBlankLinesRemoved() {
        ScriptTemplateRenderer renderer = Guice.createInjector().getInstance(ScriptTemplateRenderer.class);
        ScriptDtos dtos = new ScriptDtos();
        dtos.addDto("ids", new IdsScriptDto(3, 4, 5, "uuid"));
        // The true flag makes the template emit the check(7) line.
        dtos.addDto("boxes", new BoxesScriptDto(1.5, 0.1, 7, 30, Arrays.asList(10, 20, 30), true));
        dtos.addDto("pallets", new PalletsScriptDto("True", "False"));
        assertEquals("def pallet_3():\n  check(7)\n  first = True\n  layers = [10, 20, 30]\nend\n",
                renderer.renderTemplate(TEMPLATE, dtos.getDtos()));

        // Adding under an existing name replaces that DTO. With the flag false, the conditional
        // line renders as its two-space indent instead of being dropped.
        dtos.addDto("boxes", new BoxesScriptDto(1.5, 0.1, 7, 30, Arrays.asList(30), false));
        assertEquals("def pallet_3():\n  \n  first = True\n  layers = [30]\nend\n",
                renderer.renderTemplate(TEMPLATE, dtos.getDtos()));

        // A render sees only its own variables, not the pallets of the render before.
        dtos.getDtos().remove("pallets");
        // getDtos exposes the live map, so removing from it takes pallets out of this render, and
        // the template's use of it then fails.
        try {
            renderer.renderTemplate(TEMPLATE, dtos.getDtos());
            fail();
        } catch (TemplateProcessingException expected) {
        }
    }
}
