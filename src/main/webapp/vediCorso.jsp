<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{msg.corso}"/></title></head>
<body>
<%@ include file="lingue.jspf" %>
<h2><h:outputText value="#{msg.corso}"/></h2>
<h:panelGrid columns="2">
	<h:outputText value="#{msg.nome}"/> <h:outputText value="#{manager.corso.nome}"/>
	<h:outputText value="#{msg.anno}"/> <h:outputText value="#{manager.corso.anno}"/>
	<h:outputText value="#{msg.programma}"/> <h:outputText value="#{manager.corso.programma}"/>
	<h:outputText value="#{msg.professore}"/> <h:outputText value="#{manager.corso.professore.cognome} #{manager.corso.professore.nome}"/>
</h:panelGrid>
<h:form id="corso">
	<h:commandLink action="listaCorsi" value="#{msg.corsi}"/>
</h:form>
</body>
</html>
</f:view>
